/*
 * ButterKnife injector that fills the six view fields of a chat message row holder from the row
 * view, and sets them back to null on reset.
 */
package com.brirevan.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirevan.common.view.RoundImageView;

/**
 * Binds ChatMessageAdapter.ViewHolder fields by view id. Each view is required, so a layout
 * lacking one of these ids fails when the holder is built, and the error names the field.
 */
public class ChatMessageAdapter$ViewHolder$$ViewInjector<T extends ChatMessageAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T holder, Object source)
  {
    // Each lookup and cast pass the same id and field description, so a view of the wrong type
    // also fails with the field named.
    View view = (View)finder.findRequiredView(source, 2131427780, "field 'iconImageView'");
    holder.iconImageView = ((RoundImageView)finder.castView(view, 2131427780, "field 'iconImageView'"));
    view = (View)finder.findRequiredView(source, 2131427781, "field 'chatNameText'");
    holder.chatNameText = ((TextView)finder.castView(view, 2131427781, "field 'chatNameText'"));
    view = (View)finder.findRequiredView(source, 2131427782, "field 'chatTimeText'");
    holder.chatTimeText = ((TextView)finder.castView(view, 2131427782, "field 'chatTimeText'"));
    view = (View)finder.findRequiredView(source, 2131427643, "field 'contentText'");
    holder.contentText = ((TextView)finder.castView(view, 2131427643, "field 'contentText'"));
    view = (View)finder.findRequiredView(source, 2131427784, "field 'longSpearteLine'");
    holder.longSpearteLine = ((TextView)finder.castView(view, 2131427784, "field 'longSpearteLine'"));
    view = (View)finder.findRequiredView(source, 2131427783, "field 'shortSpearteLine'");
    holder.shortSpearteLine = ((TextView)finder.castView(view, 2131427783, "field 'shortSpearteLine'"));
  }

  /**
   * After reset the holder keeps no view references; inject must run again before its fields are
   * used.
   */
  @Override
  public void reset(T holder)
  {
    holder.iconImageView = null;
    holder.chatNameText = null;
    holder.chatTimeText = null;
    holder.contentText = null;
    holder.longSpearteLine = null;
    holder.shortSpearteLine = null;
  }
}
