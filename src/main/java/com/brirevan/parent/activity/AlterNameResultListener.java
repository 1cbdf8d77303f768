/*
 * Handles the server's reply to a name change. It first hides the loading prompt. On success it
 * shows the returned message, writes the new name into the cached login user and broadcasts an
 * update intent. On failure it shows any error text and logs it.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class AlterNameResultListener implements JSONParserCompleteListener {
  final AlterNameActivity activity;
  final String newName;

  AlterNameResultListener(AlterNameActivity activity, String newName) {
    this.activity = activity;
    this.newName = newName;
  }

  @Override
  public void ParserCompleteListener(HttpResponseEntity responseEntity, Object obj)
  {
    AlertPromptManager.getInstance().hide();
    if (responseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
      AlertPromptManager.getInstance().showAutoDismiss(responseEntity.getErrorMsg());

      // Updating the cached login user keeps later screens in step without a fresh fetch.
      AccountDataService.getInstance().getLoginUserEntity().setUsername(this.newName);

      // Receivers registered for this action can refresh the user details they show.
      Intent intent = new Intent("com.brirevan.update.user.info");
      this.activity.sendBroadcast(intent);
    } else {
      if (responseEntity.getErrorMsg() != null) {
        AlertPromptManager.getInstance().showAutoDismiss(responseEntity.getErrorMsg());
      }
      QQ360Log.e("AlterNameActivity.java", " 修改姓名失败: " + responseEntity.getErrorMsg());
    }
  }
}
