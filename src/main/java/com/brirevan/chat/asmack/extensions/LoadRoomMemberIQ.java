/*
 * Builds the child element of an IQ that requests the member list of one room. The room value is
 * appended without XML escaping.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.IQ;

public class LoadRoomMemberIQ extends IQ {
	
	/**
	 * 扩展的元素名与命名空间
	 */
	public static final String ELEMENT = "load";
	public static final String NAMESPACE = "com:douwong:load:room:member";
	
	private String room;
	
	@Override
	public String getChildElementXML() {
		StringBuffer buf = new StringBuffer();
		
		// Produces <load xmlns="com:douwong:load:room:member"><room>…</room></load>.
		buf.append("<").append(ELEMENT).append(" xmlns=").append("\"").append(NAMESPACE).append("\"").append(">");
		buf.append("<room>").append(room).append("</room>");
		buf.append("</").append(ELEMENT).append(">");
		
		return buf.toString();
	}
	
	public LoadRoomMemberIQ() {}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}
}
