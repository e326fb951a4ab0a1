/*
 * Inflates the given layout into a focusable popup that dismisses on outside touches and may
 * extend past the screen edges, then calls the no-argument initView hook. Subclasses override that
 * hook and find mView and mContext already set.
 */
package com.belnofen.common.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    public View mView;
    public Context mContext;

    public BasePopupWindow(Context context, int layoutId) {
        super(context);
        this.mContext = context;
        initView(layoutId);
    }

    public void initView(int layoutId) {
        //获得布局
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(layoutId, null);
        setContentView(mView);

        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setClippingEnabled(false);

        // This runs inside the constructor, before any subclass field initializers, so a subclass
        // field that has an initializer in its declaration is reset after this hook assigns it.
        initView();
    }

    /**
     * 子类在内容视图创建后进行初始化
     */
    public void initView() {

    }
}
