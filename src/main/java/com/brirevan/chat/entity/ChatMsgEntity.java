/*
 * Plain holder for one message row, with sender name, date, message, text, time, a chat id, a user
 * type and a direction flag. Fields are set and read through plain accessors, with nothing derived
 * between them.
 */
package com.brirevan.chat.entity;

/**
 * Simple message row. The message direction is kept as a boolean, not as MsgEntity.MsgType.
 */
public class ChatMsgEntity {
	private String name;
	private String date;
	private String message;
	private String text;
	private String time;
	/*
	 * getMsgType() == true 接收 getMsgType() == false 发送
	 */
	private boolean msgType = true;
	private String chatID;
	private int userType;// 聊天类型 是否出入库

	/**
	 * Leaves msgType true, so a row built here counts as received until setMsgType(false) is
	 * called. Every other field starts as null or 0.
	 */
	public ChatMsgEntity()
	{
	}

	/**
	 * Sets every field except text and time, which stay null until their setters are called.
	 */
	public ChatMsgEntity(String name, String date, String message, boolean msgType, String chatID, int userType)
	{
		this.name = name;
		this.date = date;
		this.message = message;
		this.msgType = msgType;
		this.chatID = chatID;
		this.userType = userType;
	}

	public String getChatID()
	{
		return this.chatID;
	}

	public String getDate()
	{
		return this.date;
	}

	public String getMessage()
	{
		return this.message;
	}

	public boolean getMsgType()
	{
		return this.msgType;
	}

	public String getName()
	{
		return this.name;
	}

	public String getText()
	{
		return this.text;
	}

	public String getTime()
	{
		return this.time;
	}

	public int getUserType()
	{
		return this.userType;
	}

	public void setChatID(String chatID)
	{
		this.chatID = chatID;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setMsgType(boolean msgType)
	{
		this.msgType = msgType;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public void setUserType(int userType)
	{
		this.userType = userType;
	}
}
