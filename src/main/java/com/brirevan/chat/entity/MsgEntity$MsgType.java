package com.brirevan.chat.entity;

/*
* chat 点对点 groupchat 广播 check 好友认证 reserver 域消息
*/
public enum MsgEntity$MsgType{
  chat,groupchat,check,reserver;
  public static MsgEntity$MsgType fromString(String name){
    MsgEntity$MsgType type ;
    try {
      type = valueOf(name);
    }catch (Exception e){
      type = chat;
    }
    return type;
  }
}
