/*
 * Receives JPush's result for a tag-and-alias request and logs the alias under a fixed message;
 * SEApplication passes itself in when it sets the device alias.
 */
package com.brirevan.parent;

import cn.jpush.android.api.TagAliasCallback;

import com.brirevan.common.utils.QQ360Log;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
        final SEApplication application;
        JPushAliasCallback(SEApplication app){
            this.application = app;
        }
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			QQ360Log.e("极光推送注册别名成功", alias);
		}
}
