/*
 * Receives the parsed answer to a tag request for an AlbumsDetailActivity. On success it stores
 * the tag list on that activity and opens its tag dialog; a failed response is only logged.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.List;

class AlbumsTagResponseListener implements JSONParserCompleteListener {
    final AlbumsDetailActivity activity;

    AlbumsTagResponseListener(AlbumsDetailActivity paramAlbumsDetailActivity) {
        this.activity = paramAlbumsDetailActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity paramHttpResponseEntity, Object data) {
        if (paramHttpResponseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            // The cast expects the parser to hand over a List on success, and the field is set
            // even when that list is null or empty.
            activity.tags = (List) data;
            ArrayList localArrayList = new ArrayList();
            // A null or empty list opens no dialog.
            if ((activity.tags != null) && (activity.tags.size() > 0)) {
                activity.showTagDialog(activity.tags);
            }
        } else {
            QQ360Log.e("网络连接失败", " 读取系统标签 出错 *****888 " + paramHttpResponseEntity.getErrorMsg());
        }
    }
}
