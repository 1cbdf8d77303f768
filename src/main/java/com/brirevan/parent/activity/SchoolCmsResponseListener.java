/*
 * Fills SchoolActivity's news block from the first CMS item the server returns: the title, the
 * summary cut to 70 characters and indented, and the creation date. An empty or null list changes
 * nothing, and a failed response shows and logs the error.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_School_CMS;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

class SchoolCmsResponseListener implements JSONParserCompleteListener {
    final SchoolActivity activity;

    SchoolCmsResponseListener(SchoolActivity paramSchoolActivity) {
        this.activity = paramSchoolActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity paramHttpResponseEntity, Object data) {
        AlertPromptManager.getInstance().hide();
        if (paramHttpResponseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            List localList = (List) data;
            if ((localList != null) && (localList.size() > 0)) {
                // A null or blank title leaves the current title text in place.
                if ((((Tb_School_CMS) localList.get(0)).getTitle() != null) && (!((Tb_School_CMS) localList.get(0)).getTitle().trim().equals(""))) {
                    this.activity.titleTextView.setText(((Tb_School_CMS) localList.get(0)).getTitle());
                }

                String summary;
                // A null summary is treated as an empty one.
                if (((Tb_School_CMS) localList.get(0)).getSummary() == null) {
                    summary = "";
                } else {
                    summary = ((Tb_School_CMS) localList.get(0)).getSummary();
                }
                String indentedSummary;
                // A 100-character summary keeps its first 70 characters and gains four leading
                // spaces, giving 74; a 20-character summary is kept whole, giving 24.
                if (summary.length() > 70) {
                    indentedSummary = "    " + summary.substring(0, 70);
                } else {
                    indentedSummary = "    " + summary;
                }

                // An empty summary leaves only the spaces, which trim to nothing, so the old
                // content text stays.
                if (!indentedSummary.trim().equals("")) {
                    this.activity.contentTextView.setText(indentedSummary);
                }

                // The date is shown as yyyy-MM-dd, built from the long value of getCreatetime.
                this.activity.createtimeTextView.setText(DateUtils.longTimeToString(((Tb_School_CMS) localList.get(0)).getCreatetime().longValue(), "yyyy-MM-dd"));
            }
        } else {
            if (paramHttpResponseEntity.getErrorMsg() != null) {
                AlertPromptManager.getInstance().showAutoDismiss(paramHttpResponseEntity.getErrorMsg());
            }
            QQ360Log.e("网络连接失败", " 网络连接失败或者账号密码错误 msg: " + paramHttpResponseEntity.getErrorMsg());
        }
    }
}
