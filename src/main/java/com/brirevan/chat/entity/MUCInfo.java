/*
 * Holds an account's entry for a multi-user chat room: the room address, a stored room name and
 * the user's nickname. Equality and hashing use only the room address.
 */
package com.brirevan.chat.entity;

/**
 * 聊天室ID
 */
public class MUCInfo {
  private String account;
  private String nickname;
  private String room;
  private String roomName;

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof MUCInfo)) return false;
    return ((MUCInfo) o).room.equals(room);
  }

  @Override
  public int hashCode()
  {
    return room == null ? 0 : room.hashCode();
  }

  public String getAccount() {
    return account;
  }

  public String getNickname() {
    return nickname;
  }

  public String getRoom() {
    return room;
  }

  public String getRoomName() {
    String roomname = room;
    if (roomname.contains("@")) {
      roomname = roomname.substring(0, roomname.indexOf("@"));
    }
    return roomname;
  }

  public String getRoomname() {
    return roomName;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  public void setNickname(String nickname) {
    // Keeps only the part before the first @, so alice@host is stored as alice. nickname must be
    // non-null.
    if (nickname.contains("@")) {
      this.nickname = nickname.substring(0, nickname.indexOf("@"));
    } else {
      this.nickname = nickname;
    }
  }

  public void setRoom(String room) {
    this.room = room;
  }

  public void setRoomname(String roomname) {
    roomName = roomname;
  }

  @Override
  public String toString()
  {
    return "MUCInfo [account=" + account + ", room=" + room + ", nickname="
        + nickname + "]";
  }
}
