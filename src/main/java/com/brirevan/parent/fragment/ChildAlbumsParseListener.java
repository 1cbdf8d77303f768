/*
 * Handles the result of an album-list request. On success it posts message 1 to refreshHandler,
 * which ends the refresh and reloads the list. On failure it shows any non-empty error text and
 * ends the refresh itself.
 */
package com.brirevan.parent.fragment;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class ChildAlbumsParseListener implements JSONParserCompleteListener {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsParseListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity result, Object object) {
        if (result.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            childAlbumsFragment.refreshHandler.sendEmptyMessage(1);
        } else {
            if (!StringUtils.isEmpty(result.getErrorMsg()))
                AlertPromptManager.getInstance().showAutoDismiss(result.getErrorMsg());
            // Needed here because the handler's code-1 path does not run on failure, and the
            // refresh indicator would otherwise stay active.
            childAlbumsFragment.pullList.onRefreshComplete();
        }
    }

}
