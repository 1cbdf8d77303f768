package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Conversation summary holding the sender, latest content, unread badge count and a nested list of
 * messages.
 */
public class MsgEntity implements Parcelable {

  private String iconURL;
  private String userID;
  private String userName;
  private String nickname;
  private int badgeCount;
  private String content;
  private MsgEntity.MsgType msgType;
  private String date;
  /**
   * Starts as an empty list, so getMsgEntities returns null only after setMsgEntities(null).
   */
  private ArrayList<MsgEntity> msgEntities = new ArrayList<MsgEntity>();

  public MsgEntity(){}

  public MsgEntity(String iconURL, String userID, String userName, String content, int badgeCount, MsgEntity.MsgType msgType,
                   String date) {
    super();
    this.iconURL = iconURL;
    this.userID = userID;
    this.userName = userName;
    this.content = content;
    this.badgeCount = badgeCount;
    this.msgType = msgType;
    this.date = date;
    // The full constructor sets nickname to empty, while the no-argument one leaves it null.
    this.nickname = "";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * 以userID标识
   */
  @Override
  public boolean equals(Object on) {
    // Content, date and badge count play no part in equality.
    if (!(on instanceof MsgEntity)) return false;
    return ((MsgEntity) on).userID.equals(this.userID);
  }

  @Override
  public int hashCode() {
    return userID == null ? 0 : userID.hashCode();
  }

  public int getBadgeCount() {
    return badgeCount;
  }

  public String getContent() {
    return content;
  }

  public String getDate() {
    return date;
  }

  public String getIconURL() {
    return iconURL;
  }

  public ArrayList<MsgEntity> getMsgEntities() {
    return msgEntities;
  }

  public MsgEntity.MsgType getMsgType() {
    return msgType;
  }

  public String getNickname() {
    return nickname;
  }

  public String getUserID() {
    return userID;
  }

  public String getUserName() {
    return userName;
  }

  public void setBadgeCount(int badgeCount) {
    this.badgeCount = badgeCount;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setIconURL(String iconURL) {
    this.iconURL = iconURL;
  }

  public void setMsgEntities(ArrayList<MsgEntity> msgEntities) {
    this.msgEntities = msgEntities;
  }

  public void setMsgType(MsgEntity.MsgType msgType) {
    this.msgType = msgType;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  @Override
  public String toString() {
    // The nested list is printed too, so each entry's own list is printed as well.
    return "MsgEntity [iconURL=" + this.iconURL + ", userID="
        + this.userID + ", userName=" + this.userName + ", nickname="
        + this.nickname + ", content=" + this.content + ", badgeCount="
        + this.badgeCount + ", msgType=" + this.msgType + ", date="
        + this.date + ", msgEntities=" + this.msgEntities + "]";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.iconURL);
    parcel.writeString(this.userID);
    parcel.writeString(this.userName);
    parcel.writeString(this.nickname);
    parcel.writeString(this.content);
    parcel.writeInt(this.badgeCount);
    // msgType is written by name, as in ChatEntity.
    parcel.writeString(String.valueOf(this.msgType));
    parcel.writeString(this.date);
    // Nested entries are written with writeTypedList, so each one goes through this same method in
    // turn.
    parcel.writeTypedList(this.msgEntities);
  }

  public static final Parcelable.Creator<MsgEntity> CREATOR = new MsgEntityCreator();

	/*
	* chat 点对点 groupchat 广播 check 好友认证 reserver 域消息
	*/
	public enum MsgType{
	  chat,groupchat,check,reserver;
	  public static MsgType fromString(String name){
	    MsgType type ;
	    try {
	      type = valueOf(name);
	    }catch (Exception e){
	      type = chat;
	    }
	    return type;
	  }
	}
}
