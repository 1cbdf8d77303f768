package com.brirevan.chat.network.utils;

public interface XMPPAPIManager$ConnectionCompleteListener {
    public void complete(int code);
}
