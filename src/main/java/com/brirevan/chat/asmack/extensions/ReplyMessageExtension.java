/*
 * A packet extension that carries one id string. It is serialized as an empty reply element in the
 * douwong:xmpp:reply namespace, holding the id in an attribute. ReplyMessageExtensionProvider
 * reads it back from that attribute.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.PacketExtension;

public class ReplyMessageExtension implements PacketExtension{
	
	/**
	 * 扩展的命名空间
	 */
	public static final String NAMESPACE_STRING = "douwong:xmpp:reply";
	
	private String id;

	public ReplyMessageExtension(String id) {
		super();
		this.id = id;
	}
	/**
	 * 获得id
	 * @return
	 */
	public String getId() {
		return id;
	}
	

	
	@Override
	public String getElementName() {
		return "reply";
	}

	@Override
	public String getNamespace() {		
		return NAMESPACE_STRING;
	}

	
	@Override
	public String toXML() {
		StringBuffer buf = new StringBuffer();		
		// An id of "42" gives <reply xmlns="douwong:xmpp:reply" id="42"/>; the id is not
		// XML-escaped.
		buf.append("<").append("reply").append(" xmlns=\"").append(NAMESPACE_STRING).append("\" id=\"").append(this.id).append("\"/>");
		return buf.toString();
	}




}
