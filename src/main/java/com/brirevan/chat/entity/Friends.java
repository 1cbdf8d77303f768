/*
 * Contact entry with a display name, an int contact value and a user id, passed between Android
 * components as a Parcelable. writeToParcel writes name, contact and user in the order
 * FriendsCreator's constructor call reads them back. Equality and hashing use only the user id.
 */
package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Friends implements Parcelable{
	
	private String name;
	
	private int contact;
	
	private String user;

	public Friends(){}

	public Friends(String name, int contact, String user) {
		super();
		this.name = name;
		this.contact = contact;
		this.user = user;
	}

	public String getName()
	{
		return this.name;
	}

	public String getUser()
	{
		return this.user;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public int getContact()
	{
		return this.contact;
	}

	public void setContact(int contact)
	{
		this.contact = contact;
	}

	@Override
	public boolean equals(Object o)
	{
		// Two contacts with the same user id are equal, whatever their names or contact values.
		if (!(o instanceof Friends)) return false;
		return ((Friends) o).user.equals(user);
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

	@Override
	public String toString() {
		return "Friends [name=" + this.name + ", contact=" + this.contact
				+ ", user=" + this.user + "]";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeString(this.name);
		parcel.writeInt(this.contact);
		parcel.writeString(this.user);
	}

	/**
	 * Android reads this static field to rebuild Friends objects from a Parcel.
	 */
	public static final Parcelable.Creator<Friends> CREATOR = new FriendsCreator();


}
