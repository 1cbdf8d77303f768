package com.brirevan.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.brirevan.common.view.BadgeView;
import com.brirevan.common.view.RoundImageView;

class ChatMessageAdapter$ViewHolder
{
  /**
   * Not injected; the adapter creates it after construction.
   */
  BadgeView badge;

  @InjectView(2131427781)
  TextView chatNameText;

  @InjectView(2131427782)
  TextView chatTimeText;

  @InjectView(2131427643)
  TextView contentText;

  @InjectView(2131427780)
  RoundImageView iconImageView;

  @InjectView(2131427784)
  TextView longSpearteLine;

  @InjectView(2131427783)
  TextView shortSpearteLine;

  public ChatMessageAdapter$ViewHolder(View view)
  {
    ButterKnife.inject(this, view);
  }
}
