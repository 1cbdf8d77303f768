/*
 * Text watcher that keeps the login form in step with its input: it switches the user name hint
 * colour and enables the login button only while both the user name and password fields contain
 * text.
 */
package com.brirevan.parent.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirevan.parent.R;

class LoginHintColorWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginHintColorWatcher(LoginActivity paramLoginActivity) {
        this.activity = paramLoginActivity;
    }

    public void afterTextChanged(Editable paramEditable) {
        // After any change, an empty password field turns the user name hint white.
        if (this.activity.passwordEditText.getText().toString().length() == 0) {
            this.activity.userNameEditText.setHintTextColor(this.activity.getResources().getColor(R.color.white));
        }
        if ((this.activity.userNameEditText.getText().toString().length() != 0) && (this.activity.passwordEditText.getText().toString().length() != 0)) {
            this.activity.loginBtn.setEnabled(true);
            return;
        }
        this.activity.loginBtn.setEnabled(false);
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int start, int count, int after) {
        // Before a change, an empty user name field gets the textColorHint colour, which
        // afterTextChanged then replaces with white while the password is still empty.
        if (this.activity.userNameEditText.getText().toString().length() == 0) {
            this.activity.userNameEditText.setHintTextColor(this.activity.getResources().getColor(R.color.textColorHint));
        }
    }

    public void onTextChanged(CharSequence paramCharSequence, int start, int before, int count) {
    }
}
