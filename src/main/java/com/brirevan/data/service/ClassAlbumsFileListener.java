/*
 * Caches the first page of a class's albums to a file through
 * ClassCircleDataService.saveClassAlbumsToFile, keyed by class id. It then forwards the response
 * and data unchanged to the wrapped listener.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

final class ClassAlbumsFileListener implements JSONParserCompleteListener {
    final String classId;
    final JSONParserCompleteListener listener;
    final int page;

    ClassAlbumsFileListener(int page, String classId, JSONParserCompleteListener listener) {
        this.page = page;
        this.classId = classId;
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            List list = (List) data;
            // Null or empty lists and pages after the first are not written, so an empty reply
            // does not replace a file saved earlier. For example, page 2 with ten albums is only
            // forwarded.
            if (list != null && list.size() > 0 && this.page == 1) {
                ClassCircleDataService.saveClassAlbumsToFile(this.classId, list);
            }
        }
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}
