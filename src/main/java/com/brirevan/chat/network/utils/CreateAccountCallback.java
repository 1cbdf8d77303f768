/*
 * Account-creation callback that ignores the status code and reason and only sets the manager's
 * isNeedToReconnectOF flag.
 */
package com.brirevan.chat.network.utils;

class CreateAccountCallback implements XMPPAPIManager.ResponseListener {
  final LoginTask loginTask;

  CreateAccountCallback(LoginTask loginTask) {
    this.loginTask = loginTask;
  }

  @Override public void response(int statsCode, Object reason) {
    XMPPAPIManager.getInstance().isNeedToReconnectOF = true;
  }
}
