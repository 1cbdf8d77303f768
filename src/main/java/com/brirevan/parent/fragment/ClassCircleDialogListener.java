/*
 * Dialog callback for ClassCircleFragment: OK calls revokeApply on the fragment, and cancel does
 * nothing.
 */
package com.brirevan.parent.fragment;

import com.brirevan.listener.DialogButtonOnClickedListener;

class ClassCircleDialogListener implements DialogButtonOnClickedListener{
	final ClassCircleFragment fragment;
	ClassCircleDialogListener(ClassCircleFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onOkBtnClick() {
		fragment.revokeApply();
	}
	
	@Override
	public void onCancelBtnClick() {
		
	}	
}
