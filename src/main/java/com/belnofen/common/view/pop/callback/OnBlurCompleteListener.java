/*
 * Single-method callback that delivers a BitmapDrawable to its implementer.
 */
package com.belnofen.common.view.pop.callback;

import android.graphics.drawable.BitmapDrawable;

public interface OnBlurCompleteListener {
	void onBlurComplete(BitmapDrawable drawable);
}
