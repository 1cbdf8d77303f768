/*
 * Pairs a jid with a display name and passes them between Android components as a Parcelable.
 */
package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Members implements Parcelable {

	private String jid;
	private String name;

	public Members(String jid, String name) {
		super();
		this.jid = jid;
		this.name = name;
	}

	public String getJid() {
		return jid;
	}

	public String getName() {
		return name;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The jid is written before the name, so whatever CREATOR reads back must take them in
		// this same order.
		parcel.writeString(this.jid);
		parcel.writeString(this.name);
	}

	/**
	 * Android reads this static field to rebuild Members objects from a Parcel.
	 */
	public static final Parcelable.Creator<Members> CREATOR = new MembersCreator();

}
