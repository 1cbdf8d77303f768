/*
 * On OK in a confirm dialog from SchoolActivity, asks the server to remove the logged-in account's
 * child from that child's current class. Cancel does nothing.
 */
package com.brirevan.parent.activity;

import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.listener.DialogButtonOnClickedListener;

class RemoveMemberDialogListener implements DialogButtonOnClickedListener {
    final SchoolActivity activity;

    RemoveMemberDialogListener(SchoolActivity paramSchoolActivity) {
        this.activity = paramSchoolActivity;
    }

    @Override
    public void onCancelBtnClick() {
    }

    @Override
    public void onOkBtnClick() {
        Long childId = AccountDataService.getInstance().getUserChildren().getId();
        String classId = AccountDataService.getInstance().getChildCurrentClassId();
        String nameString = AccountDataService.getInstance().getLoginUserid();
        // The class id is stored as a String and parsed here, so a null or non-numeric value
        // throws NumberFormatException before any request is sent.
        ClassCircleDataService.removeMember(Long.valueOf(classId), childId, nameString, new RemoveMemberResponseListener(this));
    }
}
