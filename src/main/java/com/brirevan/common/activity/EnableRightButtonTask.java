/*
 * Delayed task that re-enables the pager's right button; DeleteImageClickListener posts it 500 ms
 * after a delete tap.
 */
package com.brirevan.common.activity;


class EnableRightButtonTask
    implements Runnable
{

    EnableRightButtonTask(DeleteImageClickListener listener)
    {
        owner = listener;
    }

    public void run()
    {
        owner.activity.rightButton.setEnabled(true);
    }

    final DeleteImageClickListener owner;
}
