/*
 * Represents one chat message or conversation row. It holds the sender, the text, the date, file
 * details, an unread count and a send or download state. It crosses Android component boundaries
 * as a Parcelable: writeToParcel writes it field by field, and ChatEntityCreator rebuilds it in
 * the same order. It can also be copied with a shallow clone. Equality and hashing use only the
 * sender id, so separate messages from one sender compare equal.
 */
package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatEntity implements Parcelable ,Cloneable{

	/**
	 * Defaults are ofMsgID empty, msgID -1, nickname and preview empty, and status sended, so an
	 * entity built with the no-argument constructor already reads as sent.
	 */
	private String ofMsgID = "";
	private int msgID = -1;
	private String user;// 说话人id
	private String userName;//说话人姓名
	private String nickname = "";//说话人昵称
	private String memberId;//说话人所在group或公众号码
	private String message;
	private String date;
	private String type;
	private int unReadCount;
	private MsgEntity.MsgType msgType;//聊天类型 chat 1v1 groupchat 1vn
	/**
	 * For example, 2 marks audio, 4 a file and -1 TYPE_NOT_CHAT; see ChatEntity.MSG_TYPE for the
	 * full set.
	 */
	private int contentType;
	private String fileName;
	private String fileSize;
	private String filePath;
	private String preview = "";
	private ChatEntity.SEND_STATUS status = ChatEntity.SEND_STATUS.sended;

	public ChatEntity()
	{
	}

	public ChatEntity(String user,String userName,String memberId, String message, String date,
                      String type) {
		super();
		this.user = user;
		this.userName = userName;
		this.message = message;
		this.date = date;
		this.memberId = memberId;
		this.type = type;
		// Entities built with this constructor are text messages. contentType takes the
		// ChatEntity.MSG_TYPE codes.
		this.contentType = ChatEntity.MSG_TYPE.TYPE_TEXT;
	}
	
	/**
	 * 浅复制实现
	 */
	@Override
	public ChatEntity clone() {
		// super.clone copies every field reference, so the copy shares the same String and enum
		// instances. Because the class implements Cloneable, Object.clone does not throw, and o
		// comes back non-null.
		ChatEntity o = null;
		try {
			o = (ChatEntity) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return o;
	}

	@Override
	public boolean equals(Object o)
	{
		// Only the sender id is compared, and two entities whose users are both null are equal.
		// hashCode below uses the same field so the two methods stay consistent.
		if (!(o instanceof ChatEntity)) return false;
		String other = ((ChatEntity) o).user;
		return user == null ? other == null : user.equals(other);
	}

	@Override
	public int hashCode()
	{
		return user == null ? 0 : user.hashCode();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public int getContentType()
	{
		return this.contentType;
	}

	public String getDate()
	{
		return this.date;
	}

	public String getFileName()
	{
		return this.fileName;
	}

	public String getFilePath()
	{
		return this.filePath;
	}

	public String getFileSize()
	{
		return this.fileSize;
	}

	public String getMemberId()
	{
		return memberId;
	}

	public String getMessage()
	{
		return this.message;
	}

	public int getMsgID()
	{
		return this.msgID;
	}

	public MsgEntity.MsgType getMsgType() {
		return msgType;
	}

	public String getNickname()
	{
		return nickname;
	}

	public String getOfMsgID()
	{
		return this.ofMsgID;
	}

	public String getPreview()
	{
		return this.preview;
	}

	public ChatEntity.SEND_STATUS getStatus()
	{
		return this.status;
	}

	public String getType()
	{
		return this.type;
	}

	public int getUnReadCount()
	{
		return this.unReadCount;
	}

	public String getUser()
	{
		return this.user;
	}

	public String getUserName()
	{
		return this.userName;
	}

	public void setContentType(int contentType)
	{
		this.contentType = contentType;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public void setFileSize(String fileSize)
	{
		this.fileSize = fileSize;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setMsgID(int msgID)
	{
		this.msgID = msgID;
	}

	public void setMsgType(MsgEntity.MsgType msgType) {
		this.msgType = msgType;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOfMsgID(String ofMsgID)
	{
		this.ofMsgID = ofMsgID;
	}

	public void setPreview(String preview)
	{
		this.preview = preview;
	}

	public void setStatus(ChatEntity.SEND_STATUS status)
	{
		this.status = status;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setUnReadCount(int unReadCount)
	{
		this.unReadCount = unReadCount;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString()
	{
		return "ChatEntity [ofMsgID=" + this.ofMsgID + ", msgID="
				+ this.msgID + ", user=" + this.user + ", userName="
				+ this.userName + ", nickname=" + this.nickname + ", memberId="
				+ this.memberId + ", message=" + this.message + ", date="
				+ this.date + ", type=" + this.type + ", unReadCount="
				+ this.unReadCount + ", chatType=" + this.msgType
				+ ", contentType=" + this.contentType + ", fileName="
				+ this.fileName + ", fileSize=" + this.fileSize + ", filePath="
				+ this.filePath + ", preview=" + this.preview + ", status="
				+ this.status + "]";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// A Parcel stores no field names, so this write order must match
		// ChatEntityCreator.readChatEntity exactly.
		parcel.writeString(this.ofMsgID);
		parcel.writeInt(this.msgID);
		parcel.writeString(this.user);
		parcel.writeString(this.userName);
		parcel.writeString(this.nickname);
		parcel.writeString(this.memberId);
		parcel.writeString(this.message);
		parcel.writeString(this.date);
		parcel.writeString(this.type);
		parcel.writeInt(this.unReadCount);
		// String.valueOf turns a null msgType into the text null, which the creator maps back to
		// null. The status is likewise written as its constant name.
		parcel.writeString(String.valueOf(this.msgType));
		parcel.writeInt(this.contentType);
		parcel.writeString(this.fileName);
		parcel.writeString(this.fileSize);
		parcel.writeString(this.filePath);
		parcel.writeString(this.preview);
		parcel.writeString(String.valueOf(this.status));
	}

	/**
	 * Android looks up this static CREATOR field to rebuild entities from a Parcel.
	 */
	public static final Parcelable.Creator<ChatEntity> CREATOR = new ChatEntityCreator();

	/**
	 * Integer codes stored in contentType and parcelled with writeInt.
	 */
	public static class MSG_TYPE {
	    public static final int TYPE_AUDIO = 2;
	    public static final int TYPE_FILE = 4;
	    public static final int TYPE_IMAGE = 1;
	    public static final int TYPE_NOT_CHAT = -1;
	    public static final int TYPE_TEXT = 0;
	    public static final int TYPE_VIDEO = 3;
	  }

	/**
	 * The constant names themselves are what gets parcelled, so a renamed constant no longer
	 * matches text written under the old name.
	 */
	public enum SEND_STATUS {
	    sending,sended,cancelsend,fail,//发送状态
	    canceldownload,undownload,downloading,download//下载状态
	    ;
	      /**
	       * Falls back to sended for any name that is not a constant, including null, whose
	       * valueOf call throws. For example, fromString("downloading") gives downloading, while
	       * fromString("done") gives sended.
	       */
	      public static SEND_STATUS fromString(String name){
	        SEND_STATUS status;
	        try{
	          status = valueOf(name);
	        }catch (Exception e){
	          status = sended;
	        }
	        return status;
	      }
	  }
}
