/*
 * Rebuilds Friends objects from a Parcel. Java evaluates constructor arguments left to right, so
 * the three reads take name, contact and user in the order Friends.writeToParcel wrote them.
 */
package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class FriendsCreator
  implements Parcelable.Creator<Friends>
{
  @Override
  public Friends createFromParcel(Parcel parcel)
  {
    return readFriends(parcel);
  }

  public Friends readFriends(Parcel parcel)
  {
    return new Friends(parcel.readString(), parcel.readInt(), parcel.readString());
  }

  @Override
  public Friends[] newArray(int size)
  {
    return newFriendsArray(size);
  }

  public Friends[] newFriendsArray(int size)
  {
    return (Friends[])null;
  }
}
