/*
 * Routes the child-theme update reply to AccountApiDataParser.updateChildTheme with the listener.
 * On failure through either overload the error goes to analytics, and the listener receives a
 * network-error entity with null data. It follows the same shape as the other handlers in this
 * package.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.AccountApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class UpdateChildThemeHandler extends JsonHttpResponseHandler {
    final JSONParserCompleteListener listener;

    UpdateChildThemeHandler(JSONParserCompleteListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * The JSON object and listener go straight to the parser, which produces the callback.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        AccountApiDataParser.updateChildTheme(response,listener);
    }

    /**
     * Failure with a JSON body: the status and errorResponse are ignored.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
        MobclickAgent.reportError(GlobalContext.getInstance(), error);
        HttpResponseEntity response = new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
        listener.ParserCompleteListener(response,null);
    }

    /**
     * Failure with a string body: throwable is reported, and the listener gets the identical
     * network-error result.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        MobclickAgent.reportError(GlobalContext.getInstance(), throwable);
        HttpResponseEntity response = new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
        listener.ParserCompleteListener(response,null);
    }

    /**
     * Empty, so nothing happens on completion.
     */
    @Override
    public void onFinish() {
    }
}
