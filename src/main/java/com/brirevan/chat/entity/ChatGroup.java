/*
 * Holds a group's id, name, member count and image, and can derive the id without its domain part.
 */
package com.brirevan.chat.entity;

public class ChatGroup {
	private String groupID;
	private String groupName;
	private int groupNumber;// 群的人数
	private String groupImage;

	public String getGroupID()
	{
		return this.groupID;
	}

	public String getGroupImage()
	{
		return this.groupImage;
	}

	public String getGroupName()
	{
		return this.groupName;
	}

	public int getGroupNumber()
	{
		return this.groupNumber;
	}

	public String groupIDNotResource()
	{
		String gid = this.groupID;
		if (gid.contains("@")) {
			gid = gid.substring(0, gid.indexOf("@"));
		}
		return gid;
	}

	public void setGroupID(String groupID)
	{
		this.groupID = groupID;
	}

	public void setGroupImage(String groupImage)
	{
		this.groupImage = groupImage;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public void setGroupNumber(int groupNumber)
	{
		this.groupNumber = groupNumber;
	}
}
