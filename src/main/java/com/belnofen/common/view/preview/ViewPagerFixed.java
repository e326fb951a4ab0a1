/*
 * ViewPager subclass for the preview screen that adds only the XML constructor and keeps all other
 * behavior.
 */
package com.belnofen.common.view.preview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 预览页的ViewPager
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
