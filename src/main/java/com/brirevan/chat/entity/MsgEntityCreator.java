/*
 * Rebuilds a MsgEntity from a Parcel by reading its fields in a fixed order. Nested entities are
 * read back through the same CREATOR, so each child is rebuilt by this same method.
 */
package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class MsgEntityCreator implements Parcelable.Creator {
	public MsgEntity createFromParcel(Parcel in) {
		MsgEntity entity = new MsgEntity();
		entity.setIconURL(in.readString());
		entity.setUserID(in.readString());
		entity.setUserName(in.readString());
		entity.setNickname(in.readString());
		entity.setContent(in.readString());
		entity.setBadgeCount(in.readInt());
		String msgType = in.readString();
		// Both a null value and the literal text "null" map to no type. Any other text must name
		// an enum constant, or valueOf throws IllegalArgumentException.
		entity.setMsgType(msgType == null || "null".equals(msgType) ? null : MsgEntity.MsgType.valueOf(msgType));
		entity.setDate(in.readString());
		ArrayList<MsgEntity> entities = new ArrayList<MsgEntity>();
		// Each nested entity is read with MsgEntity.CREATOR, which recurses into this method.
		in.readTypedList(entities, MsgEntity.CREATOR);
		entity.setMsgEntities(entities);
		return entity;
	}

	public MsgEntity[] newArray(int size) {
		return null;
	}
}
