/*
 * Describes one member of a group: group id, member id, display name, role and image. It travels
 * as a Parcelable, and GroupMemberCreator mirrors its write order. Members are equal when their
 * member ids match, so hash-based collections treat entries with the same id as duplicates.
 */
package com.brirevan.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群成员
 */
public class GroupMember implements Parcelable {
  private String groupID;
  private String memberID;
  private String memberName;
  private int role;//成员角色 群拥有者、管理员、普通成员
  private String memberImage;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object on) {
    // Group id, name, role and image are ignored, so the same member id in two different groups
    // compares equal.
    if (!(on instanceof GroupMember)) return false;
    return ((GroupMember) on).memberID.equals(this.memberID);
  }

  @Override
  public int hashCode() {
    return memberID == null ? 0 : memberID.hashCode();
  }

  public String getGroupID() {
    return groupID;
  }

  public String getMemberID() {
    return memberID;
  }

  public String getMemberImage() {
    return memberImage;
  }

  public String getMemberName() {
    return memberName;
  }

  public int getRole() {
    return role;
  }

  public void setGroupID(String groupID) {
    this.groupID = groupID;
  }

  public void setMemberID(String memberID) {
    this.memberID = memberID;
  }

  public void setMemberImage(String memberImage) {
    this.memberImage = memberImage;
  }

  public void setMemberName(String memberName) {
    this.memberName = memberName;
  }

  public void setRole(int role) {
    this.role = role;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The image is written before the role, unlike the field order. GroupMemberCreator reads
    // memberImage and then role to match, so both sides must change together.
    parcel.writeString(this.groupID);
    parcel.writeString(this.memberID);
    parcel.writeString(this.memberName);
    parcel.writeString(this.memberImage);
    parcel.writeInt(this.role);
  }

  public static final Parcelable.Creator<GroupMember> CREATOR = new GroupMemberCreator();


}
