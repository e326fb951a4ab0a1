/*
 * Connects MyFragment to its inflated layout. The constructor looks up each annotated view by id,
 * checks its type and stores it in the fragment's fields. It then attaches click listeners that
 * call the fragment's menu methods. The clickable rows are kept here so unbind can detach their
 * listeners and drop every reference, after which the binding cannot be unbound again.
 */
package com.belnofen.efaimaly.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.efaimaly.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept only so unbind can remove the listeners, since the fragment holds no field for these
   * rows.
   */
  private View hmiUserInfo;
  private View hmiAbout;
  private View hmiFeedback;
  private View hmiSetting;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.hmi_user_info, "method 'toUserInfo'");
    hmiUserInfo = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.hmi_about, "method 'toAbout'");
    hmiAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.hmi_feedback, "method 'toFeedback'");
    hmiFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.hmi_setting, "method 'toSetting'");
    hmiSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and throws, instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent for the guard above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNum = null;
    target.rbStar = null;

    // Listeners are removed before the views are dropped, so the rows cannot call back into a
    // fragment whose view fields are now null.
    hmiUserInfo.setOnClickListener(null);
    hmiUserInfo = null;
    hmiAbout.setOnClickListener(null);
    hmiAbout = null;
    hmiFeedback.setOnClickListener(null);
    hmiFeedback = null;
    hmiSetting.setOnClickListener(null);
    hmiSetting = null;
  }
}
