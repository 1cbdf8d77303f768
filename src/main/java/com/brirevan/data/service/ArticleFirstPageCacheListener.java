/*
 * Saves the first page of an article list to the local cache before passing the result on. On a
 * successful response whose page parses to 1, it maps the numeric article type to a local cache
 * type. It then hands the list, the cache key and the global context to
 * ObjectPresistenerUtils.saveFirstPageData. Every response then reaches the wrapped listener with
 * its data unchanged.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.ObjectPresistenerUtils;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

final class ArticleFirstPageCacheListener implements JSONParserCompleteListener {
    /**
     * The article type is held as a numeric string and is parsed with Integer.parseInt only when
     * page 1 arrives.
     */
    final String articleType;
    final String cacheKey;
    final JSONParserCompleteListener listener;
    final String page;

    ArticleFirstPageCacheListener(String page, String articleType, String cacheKey, JSONParserCompleteListener listener) {
        this.page = page;
        this.articleType = articleType;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            List list = (List) data;
            // Page and type arrive as strings, so a value that is not an integer throws
            // NumberFormatException here, and the wrapped listener is not called. Later pages are
            // never cached.
            if (Integer.parseInt(this.page) == 1) {
                Constant.QQ360LocalCacheType localCacheType = null;
                Constant.QQ360ArticleType articleType = Constant.QQ360ArticleType.valueOf(Integer.parseInt(this.articleType));
                if (articleType == Constant.QQ360ArticleType.QQ360ArticleTypeNotice) {
                    localCacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeNotice;
                } else if (articleType == Constant.QQ360ArticleType.QQ360ArticleTypeRecipe) {
                    localCacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeRecipe;
                } else if (articleType == Constant.QQ360ArticleType.QQ360ArticleTypeTimetable) {
                    localCacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeTimetable;
                } else if (articleType == Constant.QQ360ArticleType.QQ360ArticleTypeWork) {
                    localCacheType = Constant.QQ360LocalCacheType.QQ360LocalCacheTypeWork;
                }
                // Only the four types above get a cache type. Any other type leaves localCacheType
                // null, and that null is what gets passed here. No size check is made, so an empty
                // first page is saved as well.
                ObjectPresistenerUtils.saveFirstPageData(GlobalContext.getInstance(), localCacheType, this.cacheKey, list);
            }
        }
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}
