/*
 * Binds MainActivity's annotated view fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor looks the views up from the window's decor view. A missing
 * or wrongly typed view fails at bind time, and the error message names the field.
 */
package com.belnofen.efaimaly.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.common.view.bottombar.BottomBarView;
import com.belnofen.efaimaly.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
        target.bbv = Utils.findRequiredViewAsType(source, R.id.bbv, "field 'bbv'", BottomBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameContent = null;
        target.bbv = null;
    }
}
