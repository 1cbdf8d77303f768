package com.brirevan.chat.network.utils;

public interface XMPPAPIManager$ResponseListener {
    public void response(int status, Object msg);
}
