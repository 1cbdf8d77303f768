/*
 * Rebuilds a Members object from a Parcel by reading two strings, in the order they were written.
 */
package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MembersCreator implements Parcelable.Creator {
	public Members createFromParcel(Parcel source) {
		return new Members(source.readString(),source.readString());
	}

	public Members[] newArray(int size) {
		return null;
	}
}
