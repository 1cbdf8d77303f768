/*
 * Runnable that gives an EditText focus and asks the input method manager to show the soft
 * keyboard for it. It looks up that service through the Context it was given.
 */
package com.brirevan.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 功能描述: 输入框获取焦点并弹出软键盘线程
 */
final class ShowEditTextKeyboardRunnable implements Runnable {
    final Context context;
    final EditText text;

    ShowEditTextKeyboardRunnable(Context context, EditText text) {
        this.context = context;
        this.text = text;
    }

    public void run() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service lookup returns null, nothing happens, not even the focus request.
        if (imm != null) {
            text.requestFocus();
            imm.showSoftInput(text, 0);
        }
    }
}
