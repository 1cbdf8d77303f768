/*
 * Saves a teacher list to the local cache under the Teacher cache type and the given key through
 * ObjectPresistenerUtils.saveFirstPageData. It then passes the response and data on unchanged.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.ObjectPresistenerUtils;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

final class TeacherFirstPageListener implements JSONParserCompleteListener {
    final String key;
    final JSONParserCompleteListener listener;

    TeacherFirstPageListener(String key, JSONParserCompleteListener listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            List list = (List) data;
            // The save happens only for a successful, non-null and non-empty list, on any page.
            // Failed or empty replies are only forwarded, so they never reach the cache.
            if (list != null && list.size() > 0) {
                ObjectPresistenerUtils.saveFirstPageData(GlobalContext.getInstance(), Constant.QQ360LocalCacheType.QQ360LocalCacheTypeTeacher, this.key, list);
            }
        }
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}
