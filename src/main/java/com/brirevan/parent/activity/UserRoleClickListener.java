/*
 * Maps the role chooser's choice to a role code and passes it to updateUserField. Index 0 sends
 * the father role and index 1 the mother role; any other index only closes the dialog.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.QQ360UserRole.QQ360UserRoleFather;
import static com.brirevan.common.Constant.QQ360UserRole.QQ360UserRoleMother;

import android.content.DialogInterface;

class UserRoleClickListener implements DialogInterface.OnClickListener {
    final UserDataActivity activity;

    UserRoleClickListener(UserDataActivity userDataActivity) {
        this.activity = userDataActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing before the switch closes the dialog in every case, including unknown indexes.
        dialog.dismiss();
        int	uRole;
        switch (which) {
            case 0:
                uRole =  QQ360UserRoleFather.value();
                activity.updateUserField( uRole );
                return;
            case 1:
                uRole =  QQ360UserRoleMother.value();
                activity.updateUserField( uRole );
                return;
            default:
                return;
        }
    }
}
