package com.brirevan.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds ClassViewHolder's class name by view id. The view is required, so a row layout lacking it
 * fails when the holder is built, and the error names the field.
 */
public class ClassViewHolder$$ViewInjector<T extends ClassViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T holder, Object source)
  {
    View view = (View)finder.findRequiredView(source, 2131427786, "field 'classNameText'");
    holder.classNameText = ((TextView)finder.castView(view, 2131427786, "field 'classNameText'"));
  }

  @Override
  public void reset(T holder)
  {
    holder.classNameText = null;
  }
}
