/*
 * Handles each chat message in two steps: it sends a receipt for live messages, then passes every
 * message to apiManager.handleIncomingMessage. No receipt is sent when the message is itself a
 * receipt (packet ID "reply") or carries a delay extension, which marks it as offline; offline
 * messages are only logged.
 */
package com.brirevan.chat.network.utils;

import com.brirevan.common.utils.QQ360Log;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.packet.DelayInformation;

class ReplyingMessageListener implements MessageListener {
	final XMPPAPIManager apiManager;

	ReplyingMessageListener(XMPPAPIManager xmppAPIManager) {
		this.apiManager = xmppAPIManager;
	}

	@Override
	public void processMessage(Chat chat, Message message) {

		// Receipts always carry the fixed ID "reply". Checking for it stops two clients from
		// sending receipts for each other's receipts without end.
		if (!"reply".equals(message.getPacketID())) {
			DelayInformation timeExtension = (DelayInformation) message
					.getExtension("x", "jabber:x:delay");
			if (timeExtension == null) {
				// acknowledge messages that were not delayed with a reply receipt
				Message reply = new Message();
				reply.setPacketID("reply");
				// From and To are swapped so the receipt goes back to the sender, with the same
				// message type.
				reply.setFrom(message.getTo());
				reply.setTo(message.getFrom());
				reply.setType(message.getType());
				ReplyExtension replyExtension = new ReplyExtension(this,message);
				reply.addExtension(replyExtension);
				apiManager.connection.sendPacket(reply);
			} else {
				QQ360Log.e(XMPPAPIManager.TAG, "离线消息");
			}
		}
		// handle incoming message
		apiManager.handleIncomingMessage(message);
	}
}
