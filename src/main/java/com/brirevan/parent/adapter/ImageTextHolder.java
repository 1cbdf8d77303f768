/*
 * Holder for an icon image, a thumbnail image and a name view.
 */
package com.brirevan.parent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder{
	
	ImageView iconImage;
	
	ImageView thumbImage;
	
	TextView nameText; //名字

}
