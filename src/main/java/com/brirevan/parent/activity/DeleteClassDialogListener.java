/*
 * Answers the two buttons of a confirm dialog for one class: OK asks SchoolClassListActivity to
 * apply to join that class, and Cancel does nothing.
 */
package com.brirevan.parent.activity;

import com.brirevan.entity.Tb_Class;
import com.brirevan.listener.DialogButtonOnClickedListener;

class DeleteClassDialogListener implements DialogButtonOnClickedListener {
    final SchoolClassListActivity activity;
    final Tb_Class tbClass;

    DeleteClassDialogListener(SchoolClassListActivity activity, Tb_Class paramClass) {
        this.activity = activity;
        this.tbClass = paramClass;
    }

    @Override
    public void onCancelBtnClick() {
    }

    @Override
    public void onOkBtnClick() {
        activity.applyJoinClass(tbClass);
    }
}
