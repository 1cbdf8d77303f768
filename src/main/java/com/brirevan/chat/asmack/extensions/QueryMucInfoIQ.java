/*
 * Builds an empty query element in the jxb:load:user:muc namespace. Its element name matches the
 * tag MUCPacketExtensionProvider uses to start and stop reading a room list.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.IQ;

/**
 * 加载房间信息 IQ扩展
 * 
 */
public class QueryMucInfoIQ extends IQ {
	/**
	 * 扩展的命名空间与元素名
	 */
	public static final String NAMESPACE = "jxb:load:user:muc";
	public static final String ELEMENT = "query";

	public QueryMucInfoIQ() {
		super();
	}

	@Override
	public String getChildElementXML() {
		StringBuffer buf = new StringBuffer();
		
		// The result is exactly <query xmlns="jxb:load:user:muc"></query>.
		buf.append("<").append(ELEMENT).append(" xmlns=").append("\"").append(NAMESPACE).append("\"").append(">");
		buf.append("</").append(ELEMENT).append(">");
		
		return buf.toString();
	}

}
