package com.brirevan.chat.entity;

/**
 * The first four values are send states and the last four are download states.
 */
public enum ChatEntity$SEND_STATUS {
    sending,sended,cancelsend,fail,//发送状态
    canceldownload,undownload,downloading,download//下载状态
    ;
      public static ChatEntity$SEND_STATUS fromString(String name){
        ChatEntity$SEND_STATUS status;
        try{
          // A null or unknown name falls back to sended instead of throwing.
          status = valueOf(name);
        }catch (Exception e){
          status = sended;
        }
        return status;
      }
  }
