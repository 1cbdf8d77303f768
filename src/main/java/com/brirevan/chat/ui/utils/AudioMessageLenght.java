/*
 * Maps a message length to a bubble width in pixels. Lengths in (10,20] get 120dp, (20,35] get
 * 140dp, (35,50] get 160dp and (50,60] get 180dp; anything at or below 10 or above 60 gets 80dp.
 * For example, a length of 25 gives 140dp, converted with the screen density.
 */
package com.brirevan.chat.ui.utils;

import android.content.Context;
import android.util.TypedValue;

public class AudioMessageLenght {
  private static int toPixels(Context context, int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics());
  }

  public static int showMessageLenght(Context context, int length) {
    int lenght = 0;
    if (length <= 10 || length > 60) {
      lenght = toPixels(context, 80);
    } else if (length > 10 && length <= 20) {
      lenght = toPixels(context, 120);
    } else if (length > 20 && length <= 35) {
      lenght = toPixels(context, 140);
    } else if (length > 35 && length <= 50) {
      lenght = toPixels(context, 160);
    } else if (length > 50 && length <= 60) {
      lenght = toPixels(context, 180);
    }
    return lenght;
  }
}
