/*
 * A packet extension that carries one time string. It is serialized as an empty time element in
 * the chat:server:time namespace, holding the value in an attribute. MessageExtensionProvider
 * reads it back from that attribute.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.PacketExtension;

public class MessageExtension implements PacketExtension{
	
	/**
	 * 扩展的命名空间
	 */
	public static final String NAMESPACE_STRING = "chat:server:time";
	
	private String time;

	public MessageExtension(String time) {
		super();
		this.time = time;
	}
	/**
	 * 获得时间
	 * @return
	 */
	public String getTime() {
		return time;
	}
	

	
	@Override
	public String getElementName() {
		return "time";
	}

	@Override
	public String getNamespace() {		
		return NAMESPACE_STRING;
	}

	
	@Override
	public String toXML() {
		StringBuffer buf = new StringBuffer();		
		// A time of "123" gives <time xmlns="chat:server:time" value="123"/>; the value is not
		// XML-escaped.
		buf.append("<").append("time").append(" xmlns=\"").append(NAMESPACE_STRING).append("\" value=\"").append(this.time).append("\"/>");
		return buf.toString();
	}




}
