/*
 * Stores loaded user data on UserDataActivity. Only a success reply replaces familyEntity, and its
 * parsed object must then be a LoginUserEntity; a failure leaves the earlier value in place.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class UserDataLoadListener implements JSONParserCompleteListener {
    final UserDataActivity activity;

    UserDataLoadListener(UserDataActivity userDataActivity) {
        this.activity = userDataActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object o) {
        if (responseEntity.getResponseCode() == ResponseCodeSuccess) {
            this.activity.familyEntity = (LoginUserEntity) o;
        }
    }
}
