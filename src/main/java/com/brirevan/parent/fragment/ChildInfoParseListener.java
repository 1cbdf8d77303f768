/*
 * Completes the child-info request. On success with a named child, it puts the fragment's childId
 * on the object, stores it as currentChild, and binds albums and child views from it. A missing or
 * unnamed child shows a prompt instead.
 */
package com.brirevan.parent.fragment;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Children;
import com.brirevan.listener.JSONParserCompleteListener;

class ChildInfoParseListener implements JSONParserCompleteListener {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildInfoParseListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity result, Object object) {
        if (result.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            Tb_Children children = (Tb_Children) object;
            if (children != null && !StringUtils.isEmpty(children.getChildname())) {
                // childId is a String parsed with Long.parseLong, so a non-numeric value throws;
                // the id is set before currentChild is stored so later users such as the visitor
                // screen and the album file key read it.
                children.setId(Long.parseLong(childAlbumsFragment.childId));
                childAlbumsFragment.currentChild = children;
                childAlbumsFragment.bindAlbums(children);
                childAlbumsFragment.loadChildViews(children);
            } else
                AlertPromptManager.getInstance().showAutoDismiss("该用户未绑定孩子信息");
        } else {
            // Only null is checked here, so an empty error string is still shown.
            if (result.getErrorMsg() != null)
                AlertPromptManager.getInstance().showAutoDismiss(result.getErrorMsg());
        }

    }

}
