/*
 * Rebuilds ChatEntity objects from a Parcel for Android's Parcelable mechanism. createFromParcel
 * delegates to readChatEntity, which reads values in exactly the order ChatEntity.writeToParcel
 * writes them and sets each one through the entity's setters.
 */
package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatEntityCreator
  implements Parcelable.Creator<ChatEntity>
{
  @Override
  public ChatEntity createFromParcel(Parcel parcel)
  {
    return readChatEntity(parcel);
  }

  public ChatEntity readChatEntity(Parcel parcel)
  {
    // Every field set here, defaults included, is overwritten with the parcelled value.
    ChatEntity entity = new ChatEntity();
    entity.setOfMsgID(parcel.readString());
    entity.setMsgID(parcel.readInt());
    entity.setUser(parcel.readString());
    entity.setUserName(parcel.readString());
    entity.setNickname(parcel.readString());
    entity.setMemberId(parcel.readString());
    entity.setMessage(parcel.readString());
    entity.setDate(parcel.readString());
    entity.setType(parcel.readString());
    entity.setUnReadCount(parcel.readInt());
    // An unset type is written as the text "null" and read back as null.
    String msgType = parcel.readString();
    entity.setMsgType(msgType == null || "null".equals(msgType) ? null : MsgEntity.MsgType.valueOf(msgType));
    entity.setContentType(parcel.readInt());
    entity.setFileName(parcel.readString());
    entity.setFileSize(parcel.readString());
    entity.setFilePath(parcel.readString());
    entity.setPreview(parcel.readString());
    // The status is read with valueOf, not fromString, so the parcelled text must name an existing
    // constant; otherwise valueOf throws IllegalArgumentException.
    entity.setStatus(ChatEntity.SEND_STATUS.valueOf(parcel.readString()));
    return entity;
  }

  @Override
  public ChatEntity[] newArray(int size)
  {
    return newChatEntityArray(size);
  }

  public ChatEntity[] newChatEntityArray(int size)
  {
    return (ChatEntity[])null;
  }
}
