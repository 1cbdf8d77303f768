/*
 * Click handler for the viewer's back text: finishes the ImageShower and plays only the slide-out
 * exit animation, with no enter animation.
 */
package com.brirevan.chat.activity;

import android.view.View;

import com.qq360.im.R;

class ImageShowerBackListener implements View.OnClickListener {

    final ImageShower shower;

    ImageShowerBackListener(ImageShower imageShower) {
        shower = imageShower;
    }

    @Override
    public void onClick(View v) {
        shower.finish();
        shower.overridePendingTransition(0,R.anim.push_right_out);
    }
}
