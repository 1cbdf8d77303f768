/*
 * Background login step: records the uid as the manager's login user, broadcasts that connecting
 * has started, then asks the manager to create an account. The account name is the uid, prefixed
 * with "t" for tourists, and the password is the MD5 of characters 2 to 7 of the uid string.
 */
package com.brirevan.chat.network.utils;

import android.content.Intent;

import com.brirevan.chat.utils.MD5;
import com.brirevan.common.GlobalContext;
import com.brirevan.entity.UserEntity;
import com.brirevan.im.Constant;

 class LoginTask implements Runnable {
  final XMPPManager manager;
  final UserEntity entity;
  final boolean isTourist;

  LoginTask(XMPPManager manager, UserEntity entity, boolean isTourist) {
    this.manager = manager;
    this.entity = entity;
    this.isTourist = isTourist;
  }

  @Override public void run() {
    // / 设置登陆用户
    XMPPAPIManager.getInstance().setLoginUserId(entity.getUid() + "", isTourist);
    // / 连接服务器开始
    Intent intent = new Intent(Constant.Broadcast.NOTIFY_CONNECT_OPENFIRE_START);
    GlobalContext.getInstance().sendBroadcast(intent);
    // /创建账号
    String name = entity.getUid() + "";
    // substring(2, 8) needs a uid string of at least 8 characters; a shorter one throws
    // StringIndexOutOfBoundsException.
    String pwd = entity.getUid() + "";
    if (isTourist) {
      name = "t" + name;
    }

    XMPPAPIManager.getInstance()
        .createAcount(name, MD5.getMD5Str(pwd.substring(2, 8)), entity.getUsername(),
            new CreateAccountCallback(this));
  }
}
