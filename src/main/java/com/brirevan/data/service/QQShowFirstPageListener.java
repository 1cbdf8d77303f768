/*
 * Caches the first page of the QQShow list through ObjectPresistenerUtils.saveFirstPageData, under
 * the QQShow local cache type and the given key. It then forwards the response and data unchanged
 * to the wrapped listener.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.ObjectPresistenerUtils;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

final class QQShowFirstPageListener implements JSONParserCompleteListener {
    final String key;
    final JSONParserCompleteListener listener;
    final int page;

    QQShowFirstPageListener(int page, String key, JSONParserCompleteListener listener) {
        this.page = page;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            List list = (List) data;
            // Saving needs all three conditions: a successful response, a non-null and non-empty
            // list, and page 1. Later pages and empty replies only reach the wrapped listener, so
            // an empty page 1 does not replace a stored page.
            if (list != null && list.size() > 0 && this.page == 1) {
                ObjectPresistenerUtils.saveFirstPageData(GlobalContext.getInstance(), Constant.QQ360LocalCacheType.QQ360LocalCacheTypeQQShow, this.key, list);
            }
        }
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}
