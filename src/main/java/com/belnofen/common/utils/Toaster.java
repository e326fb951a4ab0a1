/*
 * Keeps one shared MyToast and shows it, centred, with the given text, duration and type. Every
 * show overload resolves a resource id through the stored context if needed and ends in showToast.
 * showToast either shows the toast right away through showSuperToast or posts a message that
 * ToastHandler turns into the same call 150 ms later. init must run first, because it is the only
 * place that sets the context.
 */
package com.belnofen.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.belnofen.common.CommonApp;

/**
 * 自定义Toast
 */
public class Toaster {

    /**
     * 短时间显示Toast
     */
    public static final int TOAST_DURATION_SHORT = 0;

    /**
     * 长时间显示Toast
     */
    public static final int TOAST_DURATION_LONG = 1;

    /**
     * One instance is reused for every toast, so each show overwrites the text, duration and type
     * of the previous one instead of creating a second toast.
     */
    private static MyToast sToast;
    /**
     * Set only in init and null before that, so every resource-id overload and the lazy creation
     * in showSuperToast depend on init having run.
     */
    private static Context sContext;
    /**
     * The no-argument Handler binds to the Looper of the thread that loads Toaster, so delayed
     * toasts are shown on that thread.
     */
    private static ToastHandler sToastHandler = new ToastHandler();

    private static class ToastHandler extends Handler {
        private static final int DELAYED_TOAST = 100;
        private static final int DELAYED_TIME_MILLS = 150;

        @Override
        public void handleMessage(Message msg) {
            // Only DELAYED_TOAST is handled; other message codes are ignored.
            switch (msg.what) {
                case DELAYED_TOAST:
                    // Unpacks the fields set in showDelayedSuperToast: obj is the text, arg1 the
                    // duration, arg2 the type.
                    Toaster.showSuperToast((CharSequence) msg.obj, msg.arg1, msg.arg2);
                    break;

                default:
                    break;
            }
        }

        /**
         * 延迟显示弹框
         *
         * @param text     弹框内容
         * @param duration 停留时长
         */
        public void showDelayedSuperToast(CharSequence text, int duration, int type) {
            Message msg = obtainMessage();
            msg.what = DELAYED_TOAST;
            msg.obj = text;
            msg.arg1 = duration;
            msg.arg2 = type;
            // The toast appears 150 ms after this call; several calls within that window each post
            // their own message and reuse the one shared toast in turn.
            sendMessageDelayed(msg, DELAYED_TIME_MILLS);
        }
    }

    public static void init() {
        // The guard keeps repeated init calls from replacing an existing toast or its context.
        if (sToast == null) {
            sContext = CommonApp.getInstance();
            sToast = new MyToast(sContext);
        }
    }

    /**
     * 显示弹框
     *
     * @param text     弹框内容
     * @param duration 停留时长
     */
    public static void showSuperToast(CharSequence text, int duration, int type) {
        // Fallback for when init was skipped; it passes sContext, which is still null in that
        // case.
        if(sToast == null)
            sToast = new MyToast(sContext);
        // Gravity is reset on every show, so the toast is always centred with no offset.
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.setText(text);
        sToast.setDuration(duration);
        sToast.setType(type);
        sToast.show();
    }

    /**
     * 自定义显示Toast
     *
     * @param text      显示内容
     * @param duration  显示时长 <ul>
     *                  <li>TOAST_DURATION_SHORT</li>
     *                  <li>TOAST_DURATION_LONG</li>
     *                  </ul>
     * @param immediate 是否立即显示，否则延时显示
     */
    public static void showToast(CharSequence text, int duration, boolean immediate, int type) {
        if (immediate) {
            showSuperToast(text, duration, type);
        } else {
            sToastHandler.showDelayedSuperToast(text, duration, type);
        }
    }

    /**
     * 自定义显示一段时间的Toast
     *
     * @param text 显示内容
     */
    public static void showShortToast(CharSequence text) {
        // One-argument overloads default to delayed display and type -1.
        showShortToast(text, false, -1);
    }

    public static void showShortToast(CharSequence text, int type) {
        showShortToast(text, false, type);
    }

    public static void showShortToast(int resId) {
        // The id is turned into text here, so a null sContext fails before any toast is shown.
        showShortToast(sContext.getResources().getString(resId));
    }

    public static void showShortToast(int resId, int type) {
        showShortToast(sContext.getResources().getString(resId), type);
    }

    /**
     * 自定义显示长段时间的Toast
     *
     * @param text 显示内容
     */
    public static void showLongToast(CharSequence text) {
        showLongToast(text, false, -1);
    }

    public static void showLongToast(CharSequence text, int type) {
        showLongToast(text, false, type);
    }

    public static void showLongToast(int resId) {
        showLongToast(sContext.getResources().getString(resId));
    }

    public static void showLongToast(int resId, int type) {
        showLongToast(sContext.getResources().getString(resId), type);
    }

    /**
     * 自定义显示一段时间的Toast
     *
     * @param text      显示内容
     * @param immediate 是否立即显示，否则延时显示
     */
    public static void showShortToast(CharSequence text, boolean immediate, int type) {
        // Maps to TOAST_DURATION_SHORT, which is 0; the long variant uses 1.
        showToast(text, TOAST_DURATION_SHORT, immediate, type);
    }

    public static void showShortToast(int resId, boolean immediate, int type) {
        showShortToast(sContext.getResources().getString(resId), immediate, type);
    }

    /**
     * 自定义显示长段时间的Toast
     *
     * @param text      显示内容
     * @param immediate 是否立即显示，否则延时显示
     */
    public static void showLongToast(CharSequence text, boolean immediate, int type) {
        showToast(text, TOAST_DURATION_LONG, immediate, type);
    }

    public static void showLongToast(int resId, boolean immediate, int type) {
        showLongToast(sContext.getResources().getString(resId), immediate, type);
    }
}
