/*
 * Click callback for the update dialog. It only calls showDownloadDialog on the shared
 * UpdateManager it was given.
 */
package com.brirevan.api.manager;

import com.brirevan.chat.ui.utils.DialogViewOnClicked;

class UpdateDialogClickListener implements DialogViewOnClicked {

    final UpdateManager manager;

    UpdateDialogClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void viewOnClicked() {
        manager.showDownloadDialog();
    }
}
