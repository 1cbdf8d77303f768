/*
 * Adds only pass-through constructors, so image-browsing layouts can use ViewPagerFixed under this
 * name.
 */
package uk.co.senab.photoview.scrollerproxy;

import android.content.Context;
import android.util.AttributeSet;

import com.brirevan.common.camera.ViewPagerFixed;

/**
 * 图片浏览用的ViewPager。缩放中的图片在多点触控时会让ViewPager抛出IllegalArgumentException，
 * ViewPagerFixed已经在触摸处理中吞掉该异常，这里直接沿用。
 */
public class HackyViewPager extends ViewPagerFixed {

	public HackyViewPager(Context context) {
		super(context);
	}

	/**
	 * The (Context, AttributeSet) form is the constructor layout inflation calls when the pager is
	 * declared in XML.
	 */
	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
