/*
 * Handles the delete button on the image pager. It disables the button for 500 ms. In save mode it
 * also removes the current image, then either finishes with the selection when none remain or
 * rebuilds the pager on a valid page.
 */
package com.brirevan.common.activity;

import android.os.Handler;
import android.view.View;

import com.brirevan.common.library.R;

class DeleteImageClickListener implements View.OnClickListener
{
    final ImagePagerActivity activity;

    DeleteImageClickListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        // Block repeated taps; the button is enabled again after a short delay
        this.activity.rightButton.setEnabled(false);
        new Handler().postDelayed(new EnableRightButtonTask(this), 500L);
        if (this.activity.saveMode)
        {
            // The index is read before removal so it can be clamped. With three images and the
            // last one shown (index 2), removal leaves two and the index steps back to 1.
            int index = this.activity.pager.getCurrentItem();
            this.activity.imageUrls.remove(this.activity.pager.getCurrentItem());
            if (this.activity.imageUrls.size() == 0)
                this.activity.finishWithSelection();
            else
            {
                if (index == this.activity.imageUrls.size())
                {
                    index--;
                }
                this.activity.pagerAdapter = null;
                // A new adapter over the shortened list is set so the pager no longer shows the
                // removed page.
                this.activity.pagerAdapter = new ImagePagerAdapter(this.activity, this.activity.getSupportFragmentManager(), this.activity.imageUrls);
                this.activity.pager.setAdapter(this.activity.pagerAdapter);
                this.activity.pager.setCurrentItem(index, true);
                // The title shows the 1-based position and the new page count, which is 2 of 2 in
                // the example above.
                String title_text = this.activity.getString(R.string.viewpager_indicator, new Object[] { Integer.valueOf(index + 1), Integer.valueOf(this.activity.pager.getAdapter().getCount()) });
                this.activity.titleText.setText(title_text);
            }
        }
    }
}
