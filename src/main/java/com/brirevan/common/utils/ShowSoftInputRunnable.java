/*
 * Runnable that asks the input method manager, fetched through GlobalContext, to show the soft
 * keyboard for a stored view. It does not request focus first and does not check the service for
 * null.
 */
package com.brirevan.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brirevan.common.GlobalContext;

/**
 * 功能描述: 弹出软键盘线程
 */
final class ShowSoftInputRunnable implements Runnable {
    final View view;

    ShowSoftInputRunnable(View view) {
        this.view = view;
    }

    public void run() {
        InputMethodManager imm = (InputMethodManager) GlobalContext.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(view, 0);
    }
}
