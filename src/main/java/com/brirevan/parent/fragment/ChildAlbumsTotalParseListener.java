/*
 * Receives the parsed totals for a child and passes them to the fragment's refreshHandler as
 * message 2. That handler stores the object and writes the visitor, like and comment counts onto
 * buttons. On failure it only shows a non-empty error text, and the counts stay as they were.
 */
package com.brirevan.parent.fragment;

import android.os.Message;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Children_Total;
import com.brirevan.listener.JSONParserCompleteListener;

class ChildAlbumsTotalParseListener implements JSONParserCompleteListener {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsTotalParseListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity result, Object object) {
        if (result.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            Tb_Children_Total children_Total = (Tb_Children_Total) object;
            Message msg = new Message();
            msg.obj = children_Total;
            // what = 2 selects the handler's totals branch, which casts obj back to
            // Tb_Children_Total.
            msg.what = 2;
            childAlbumsFragment.refreshHandler.sendMessage(msg);
        } else {
            if (!StringUtils.isEmpty(result.getErrorMsg()))
                AlertPromptManager.getInstance().showAutoDismiss(result.getErrorMsg());
        }
    }
}
