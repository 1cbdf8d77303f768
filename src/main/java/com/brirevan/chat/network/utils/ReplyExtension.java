/*
 * Packet extension that writes a reply element in its own namespace, carrying the escaped packet
 * ID of the message being acknowledged. ReplyingMessageListener attaches it to its receipts.
 */
package com.brirevan.chat.network.utils;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;

class ReplyExtension implements PacketExtension {
	final ReplyingMessageListener owner;
	final Message message;
	ReplyExtension(ReplyingMessageListener replyingMessageListener, Message message) {
		this.owner = replyingMessageListener;
		this.message = message;
	}

	@Override
	public String getElementName() {
		return null;
	}

	@Override
	public String getNamespace() {
		return "douwong:xmpp:reply";
	}

	@Override
	public String toXML() {
		// toXML builds the element by hand with the name "reply", so getElementName's null is not
		// used here. escapeForXML stops quotes or ampersands in the ID from breaking the
		// attribute.
		return "<" + "reply" + " xmlns=\"" + getNamespace() + "\""
				+ " id=\"" + StringUtils.escapeForXML(message.getPacketID()) + "\"/>";
	}
}
