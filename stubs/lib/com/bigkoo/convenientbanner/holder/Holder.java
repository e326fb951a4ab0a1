// Stand-in for com.bigkoo.convenientbanner 2.1.x (ConvenientBanner), which no registry here serves.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Fills one banner page with its data.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
