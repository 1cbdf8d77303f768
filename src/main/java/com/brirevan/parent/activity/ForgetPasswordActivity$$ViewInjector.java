/*
 * Wires ForgetPasswordActivity's three input fields and two buttons for ButterKnife. Every view is
 * fetched as required from source, cast and assigned to the target. Each button also receives a
 * click listener that holds this injector and the target. reset nulls all five fields but leaves
 * the listeners on the views.
 */
package com.brirevan.parent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, final T target, Object source) {
      // The third argument describes the binding and appears in the error raised when the layout
      // lacks the view.
      View view = (View)finder.findRequiredView(source, 2131427518, "field \'phoneEditText\'");
      target.phoneEditText = (EditText)finder.castView(view, 2131427518, "field \'phoneEditText\'");
      view = (View)finder.findRequiredView(source, 2131427520, "field \'authCodeEditText\'");
      target.authCodeEditText = (EditText)finder.castView(view, 2131427520, "field \'authCodeEditText\'");
      view = (View)finder.findRequiredView(source, 2131427522, "field \'passwordEditText\'");
      target.passwordEditText = (EditText)finder.castView(view, 2131427522, "field \'passwordEditText\'");
      // One lookup serves both the field and the click binding for each button.
      view = (View)finder.findRequiredView(source, 2131427521, "field \'getAuthcodeBtn\' and method \'getAuthcodeBtnClicked\'");
      target.getAuthcodeBtn = (Button)finder.castView(view, 2131427521, "field \'getAuthcodeBtn\'");
      view.setOnClickListener(new ForgetPasswordAuthcodeClickListener(this, target));
      view = (View)finder.findRequiredView(source, 2131427523, "field \'postpasswordBtn\' and method \'postpasswordBtnClicked\'");
      target.postpasswordBtn = (Button)finder.castView(view, 2131427523, "field \'postpasswordBtn\'");
      view.setOnClickListener(new ForgetPasswordPostClickListener(this, target));
   }

   @Override
   public void reset(T target) {
      target.phoneEditText = null;
      target.authCodeEditText = null;
      target.passwordEditText = null;
      target.getAuthcodeBtn = null;
      target.postpasswordBtn = null;
   }
}
