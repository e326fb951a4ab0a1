/*
 * Shows a full-width bottom sheet with take-photo, album and cancel buttons, dimming the activity
 * while it is open. initPop builds the window and wires the buttons to the caller's listener;
 * showPop displays it; closePop hides it. Every button closes the popup first, and dismissal
 * restores the activity's alpha. showPop needs initPop to have run, because popupWindow and
 * contentView stay null until then.
 */
package com.belnofen.common.view.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.utils.PopupAlphaAnimatorUtil;
import com.belnofen.common.utils.ScreenUtils;

public class CameraAndAlbumPopup {

    private Activity activity = null;
    private PopupWindow popupWindow = null;
    private View contentView = null;

    public CameraAndAlbumPopup(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new PopupWindow and content view and replaces the previous ones. It
     * returns this so a call to showPop can follow directly.
     */
    public CameraAndAlbumPopup initPop(final OnClickCameraOrAlbumListener listener) {
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_camera_album, null);
        TextView tvTakePhoto = contentView.findViewById(R.id.tv_take_photo);
        TextView tvAlbum = contentView.findViewById(R.id.tv_album);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first fires the dismiss listener, so the dimming is undone before the
                // caller reacts, for example by opening the camera.
                closePop();
                listener.onClickCameraButton();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
                listener.onClickAlbumButton();
            }
        });

        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // With ADJUST_RESIZE, the window is resized when the soft keyboard appears instead of
        // being covered by it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.bottom_dialog_anim);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This pairs with setInAlphaAnim in showPop, so every way of closing, including an
                // outside touch, restores the background.
                PopupAlphaAnimatorUtil.setOutAlphaAnim(activity);
            }
        });

        return this;
    }

    public void showPop(View v) {
        PopupAlphaAnimatorUtil.setInAlphaAnim(activity);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // The layout params exist only once the view has been attached by showAtLocation, and the
        // cast expects a FrameLayout parent. The bottom margin equals the navigation bar height,
        // which keeps the buttons above that bar.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.setMargins(0, 0, 0, ScreenUtils.getNavigationBarHeight(activity));
    }

    public void closePop() {
        // This does nothing before initPop or when the popup is already hidden, so the cancel
        // button and callers can call it freely.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnClickCameraOrAlbumListener {
        void onClickCameraButton();

        void onClickAlbumButton();
    }
}
