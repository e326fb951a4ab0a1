/*
 * Pairs a row layout id with the code that fills a holder from one item of type T.
 */
package com.belnofen.common.view.multitytype.adapter;

import android.support.annotation.NonNull;

/**
 * 一种条目的布局与绑定
 */
public abstract class BaseItemBinder<T> {

    public final int layoutId;

    public BaseItemBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void bindView(@NonNull BaseViewHolderMulti holder, @NonNull T item);

    /**
     * 由适配器调用
     */
    @SuppressWarnings("unchecked")
    public void bind(BaseViewHolderMulti holder, Object item) {
        // The cast is unchecked here; the adapter's class match is what keeps the item a T.
        bindView(holder, (T) item);
    }
}
