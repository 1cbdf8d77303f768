/*
 * Binds CreateChildActivity's views for ButterKnife. It looks up each required view in source,
 * stores the name field and the role spinner on the target, and attaches selection, check-change
 * and click listeners that carry the target; reset clears only the two stored fields.
 */
package com.brirevan.parent.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

public class CreateChildActivity$$ViewInjector<T extends CreateChildActivity> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view = (View)finder.findRequiredView(source, 2131427508, "field \'childNameEditText\'");
      target.childNameEditText = (EditText)finder.castView(view, 2131427508, "field \'childNameEditText\'");
      view = (View)finder.findRequiredView(source, 2131427513, "field \'sp\' and method \'selectuserType\'");
      target.sp = (Spinner)finder.castView(view, 2131427513, "field \'sp\'");
      ((AdapterView)view).setOnItemSelectedListener(new CreateChildSpinnerSelectListener(this, target, finder));
      ((CompoundButton)(View)finder.findRequiredView(source, 2131427511, "method \'selectuserSexMale\'")).setOnCheckedChangeListener(new CreateChildMaleCheckListener(this, target));
      ((CompoundButton)(View)finder.findRequiredView(source, 2131427512, "method \'selectuserSexFemale\'")).setOnCheckedChangeListener(new CreateChildFemaleCheckListener(this, target));
      ((View)finder.findRequiredView(source, 2131427514, "method \'nextBtnClicked\'")).setOnClickListener(new CreateChildNextClickListener(this, target));
   }

   @Override
   public void reset(T target) {
      target.childNameEditText = null;
      target.sp = null;
   }
}
