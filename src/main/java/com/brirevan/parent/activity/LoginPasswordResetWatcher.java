/*
 * Text watcher that clears the password field after each change to the field it watches and then
 * works out again whether the login button is enabled.
 */
package com.brirevan.parent.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginPasswordResetWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPasswordResetWatcher(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    public void afterTextChanged(Editable paramEditable) {
        // The password is cleared first, so the check below finds it empty and disables the login
        // button.
        this.activity.passwordEditText.setText("");
        if ((this.activity.userNameEditText.getText().toString().length() != 0) && (this.activity.passwordEditText.getText().toString().length() != 0)) {
            this.activity.loginBtn.setEnabled(true);
            return;
        }
        this.activity.loginBtn.setEnabled(false);
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence paramCharSequence, int start, int before, int count) {
    }
}
