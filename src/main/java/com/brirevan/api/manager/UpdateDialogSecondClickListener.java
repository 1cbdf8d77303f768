/*
 * Click callback for a second update-dialog button. Like UpdateDialogClickListener, it just calls
 * showDownloadDialog on the shared UpdateManager.
 */
package com.brirevan.api.manager;

import com.brirevan.chat.ui.utils.DialogViewOnClicked;

class UpdateDialogSecondClickListener implements DialogViewOnClicked {

    final UpdateManager manager;

    UpdateDialogSecondClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void viewOnClicked() {
        manager.showDownloadDialog();
    }
}
