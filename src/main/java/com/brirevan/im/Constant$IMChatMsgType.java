package com.brirevan.im;

public enum Constant$IMChatMsgType {
    IMChatMsgTypeText(0), IMChatMsgTypeImage(1), IMChatMsgTypeAudio(2), IMChatMsgTypeFile(
            3);

    private int code;

    private Constant$IMChatMsgType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * Overloads Enum.valueOf(String). An unknown code falls back to text, so valueOf(7) returns
     * IMChatMsgTypeText. Each new constant needs its own case here.
     */
    public static Constant$IMChatMsgType valueOf(int code) {
        Constant$IMChatMsgType imChatMsgType;

        switch (code) {
            case 0:
                imChatMsgType = IMChatMsgTypeText;
                break;
            case 1:
                imChatMsgType = IMChatMsgTypeImage;
                break;
            case 2:
                imChatMsgType = IMChatMsgTypeAudio;
                break;
            case 3:
                imChatMsgType = IMChatMsgTypeFile;
                break;
            default:
                imChatMsgType = IMChatMsgTypeText;
                break;
        }
        return imChatMsgType;
    }
}
