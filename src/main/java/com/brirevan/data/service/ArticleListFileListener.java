/*
 * On a successful response for page 1, writes the article list to a file through
 * ClassCircleDataService.saveArticleListToFile, keyed by owner id and file key. Every response, on
 * any page, then reaches the wrapped listener with the data unchanged.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

final class ArticleListFileListener implements JSONParserCompleteListener {
    final String fileKey;
    final JSONParserCompleteListener listener;
    final String ownerId;
    final String page;

    ArticleListFileListener(String page, String ownerId, String fileKey, JSONParserCompleteListener listener) {
        this.page = page;
        this.ownerId = ownerId;
        this.fileKey = fileKey;
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            List list = (List) data;
            // page is a string and must parse as an integer. An empty list from page 1 is still
            // written, because the list size is not checked.
            if (Integer.parseInt(this.page) == 1) {
                ClassCircleDataService.saveArticleListToFile(this.ownerId, this.fileKey, list);
            }
        }
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}
