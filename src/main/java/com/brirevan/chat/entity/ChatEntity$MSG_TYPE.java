package com.brirevan.chat.entity;

/**
 * Codes stored in ChatEntity.contentType. -1 marks an entry that is not a chat message.
 */
public class ChatEntity$MSG_TYPE {
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_FILE = 4;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_NOT_CHAT = -1;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_VIDEO = 3;
  }
