/*
 * Holds one emoji entry, made of a numeric image id, the file name of its picture and the
 * character text it maps to, all set and read through plain accessors.
 */
package com.brirevan.chat.entity;

public class ChatEmoji {
	private int id;// 图片ID
	private String faceName;// 文件名称
	private String character;// 对应的字符

	public String getCharacter()
	{
		return this.character;
	}

	public String getFaceName()
	{
		return this.faceName;
	}

	public int getId()
	{
		return this.id;
	}

	public void setCharacter(String character)
	{
		this.character = character;
	}

	public void setFaceName(String faceName)
	{
		this.faceName = faceName;
	}

	public void setId(int id)
	{
		this.id = id;
	}
}
