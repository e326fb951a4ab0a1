/*
 * Fades the activity window's alpha over 200 ms: down to 0.5 when a popup shows, and back to 1
 * when it closes.
 */
package com.belnofen.common.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

/**
 * 弹窗显示时窗口背景变暗，关闭时恢复
 */
public class PopupAlphaAnimatorUtil {

    private static final float DIM_ALPHA = 0.5f;

    public static void setInAlphaAnim(Activity activity) {
        animAlpha(activity, 1f, DIM_ALPHA);
    }

    public static void setOutAlphaAnim(Activity activity) {
        animAlpha(activity, DIM_ALPHA, 1f);
    }

    private static void animAlpha(final Activity activity, float from, float to) {
        // The animation always starts from the fixed start value, so a fade-out begun during a
        // fade-in first jumps to 0.5.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the new alpha into the window attributes, and setAttributes
                // applies it to the window.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = (float) animation.getAnimatedValue();
                activity.getWindow().setAttributes(params);
            }
        });
        animator.start();
    }
}
