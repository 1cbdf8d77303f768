/*
 * Shows and hides the soft keyboard for an EditText. Showing is posted to the view's queue as a
 * ShowEditTextKeyboardRunnable; hiding goes straight to InputMethodManager.
 */
package com.brirevan.common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示与隐藏
 */
public class KeyboardUtils {

	/**
	 * 显示软键盘：输入框可能刚刚设为可见，等界面布局后再让它获得焦点并弹出键盘
	 */
	public static void showSoftInput(Context context, EditText editText) {
		editText.post(new ShowEditTextKeyboardRunnable(context, editText));
	}

	/**
	 * 隐藏软键盘
	 */
	public static void dissJianPan(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Uses the EditText's window token; flag 0 places no restriction on which keyboard
			// showing gets hidden.
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
}
