/*
 * Runnable that focuses the given EditText and asks the input method manager to show the soft
 * keyboard for it; it does nothing if that service is unavailable.
 */
package com.brirevan.chat.ui.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowSoftInputTask implements Runnable {

    final Context context;
    final EditText editText;

    ShowSoftInputTask(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void run() {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          editText.requestFocus();
          imm.showSoftInput(editText, 0);
        }
    }
}
