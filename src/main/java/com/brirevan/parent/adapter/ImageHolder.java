/*
 * Package-private holder for the single ImageView of an image cell.
 */
package com.brirevan.parent.adapter;

import android.widget.ImageView;

class ImageHolder{
    
    /**
     * 图片
     */
	ImageView image;

}
