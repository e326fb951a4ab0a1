/*
 * Binds AddMActivity's three TextView fields to the views with matching ids and clears them again
 * on unbind.
 */
package com.belnofen.efaimaly.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnofen.efaimaly.R;

public class AddMActivity_ViewBinding implements Unbinder {
  private AddMActivity target;

  @UiThread
  public AddMActivity_ViewBinding(AddMActivity target) {
    // Without an explicit root view, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMActivity_ViewBinding(AddMActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here, and the
    // quoted field name appears in the error.
    target.tvSelectPay = Utils.findRequiredViewAsType(source, R.id.tv_select_pay, "field 'tvSelectPay'", TextView.class);
    target.tvSelectFree = Utils.findRequiredViewAsType(source, R.id.tv_select_free, "field 'tvSelectFree'", TextView.class);
    target.tvBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectPay = null;
    target.tvSelectFree = null;
    target.tvBtnConfirm = null;
  }
}
