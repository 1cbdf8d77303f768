/*
 * A ViewPager that catches IllegalArgumentException thrown while it intercepts or handles touches.
 * It reports the exception to MobclickAgent, prints it, and returns false so the event counts as
 * not consumed.
 */
package com.brirevan.common.camera;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brirevan.common.GlobalContext;
import com.umeng.analytics.MobclickAgent;

public class ViewPagerFixed extends ViewPager {

	public ViewPagerFixed(Context context)
	{
		super(context);
	}

	public ViewPagerFixed(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When an error occurs, false is returned here, so the pager does not take this gesture
		// from its children.
		boolean b = false;
		try {
			b = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			MobclickAgent.reportError(GlobalContext.getInstance(), e);
			e.printStackTrace();
		}
		return b;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		try {
			b = super.onTouchEvent(event);
		} catch (IllegalArgumentException e) {
			MobclickAgent.reportError(GlobalContext.getInstance(), e);
			e.printStackTrace();
		}
		return b;
	}

}
