/*
 * Click callback for list items that passes the clicked view, an int type tag and the item.
 */
package com.belnofen.common.callback;

import android.view.View;

public interface OnBinderItemClickListener<T> {

    void onItemClick(View v, int type, T t);

}
