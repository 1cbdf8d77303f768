/*
 * Connects the child screen's two sex radio buttons and its save button to handler methods on the
 * target activity. inject looks up each view by resource id and requires it to exist. It then
 * attaches listeners that forward checked changes to selectuserSexMale or selectuserSexFemale, and
 * clicks to saveBtnBtnClicked. reset is empty, so the listeners stay attached after a reset.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyChlidActivity$$ViewInjector<T extends MyChlidActivity> implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
      View view;
      // The description string names the method being bound and appears in the error raised when
      // no view has this id.
      view = (View) finder.findRequiredView(source, 2131427570, "method 'selectuserSexMale'");
      ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
        new android.widget.CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(
            android.widget.CompoundButton button,
            boolean checked) {
            // Both check and uncheck events are forwarded; the target method decides what a false
            // value means.
            target.selectuserSexMale(checked);
          }
        });
      view = (View) finder.findRequiredView(source, 2131427571, "method 'selectuserSexFemale'");
      ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
        new android.widget.CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(
            android.widget.CompoundButton button,
            boolean checked) {
            target.selectuserSexFemale(checked);
          }
        });
      view = (View) finder.findRequiredView(source, 2131427572, "method 'saveBtnBtnClicked'");
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
            android.view.View clicked) {
            target.saveBtnBtnClicked();
          }
        });
    }

    @Override public void reset(T target) {
    }
  }
