/*
 * On success, writes a class's member list to a file through
 * ClassCircleDataService.saveClassMemberToFile, keyed by class id. It then forwards the response
 * and data unchanged to the wrapped listener.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

final class ClassMemberFileListener implements JSONParserCompleteListener {
    final String classId;
    final JSONParserCompleteListener listener;

    ClassMemberFileListener(String classId, JSONParserCompleteListener listener) {
        this.classId = classId;
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            List list = (List) data;
            // No page is checked here, so every successful non-empty list is written. Null or
            // empty lists are skipped and do not reach the file.
            if (list != null && list.size() > 0) {
                ClassCircleDataService.saveClassMemberToFile(this.classId, list);
            }
        }
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}
