/*
 * Refreshes the More fragment's list adapter after a successful parse; on failure it does nothing,
 * showing no prompt and leaving the adapter unchanged.
 */
package com.brirevan.parent.fragment;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class MoreParseCompleteListener implements JSONParserCompleteListener {

    final MoreFragment moreFragment;

    MoreParseCompleteListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity result, Object object) {
        if (result.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
            moreFragment.adapter.notifyDataSetChanged();
    }
}
