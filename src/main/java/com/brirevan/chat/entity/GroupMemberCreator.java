/*
 * Rebuilds GroupMember objects from a Parcel. It starts from the no-argument constructor and sets
 * group id, member id, name, image and role, reading them in the order GroupMember.writeToParcel
 * writes them.
 */
package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupMemberCreator
  implements Parcelable.Creator<GroupMember>
{
  @Override
  public GroupMember createFromParcel(Parcel parcel)
  {
    return readGroupMember(parcel);
  }

  public GroupMember readGroupMember(Parcel parcel)
  {
    GroupMember groupMember = new GroupMember();
    groupMember.setGroupID(parcel.readString());
    groupMember.setMemberID(parcel.readString());
    groupMember.setMemberName(parcel.readString());
    // The image comes before the role because that is the write order. Swapping these two reads
    // would misalign the string and the int.
    groupMember.setMemberImage(parcel.readString());
    groupMember.setRole(parcel.readInt());
    return groupMember;
  }

  @Override
  public GroupMember[] newArray(int size)
  {
    return newGroupMemberArray(size);
  }

  public GroupMember[] newGroupMemberArray(int size)
  {
    return (GroupMember[])null;
  }
}
