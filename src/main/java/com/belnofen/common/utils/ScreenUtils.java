/*
 * Converts dp to pixels and reads the height of the system navigation bar.
 */
package com.belnofen.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which gives
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 导航栏高度,没有时为0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform dimension navigation_bar_height; an id of 0 means it is not
        // defined.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
