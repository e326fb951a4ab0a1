/*
 * Thin wrappers over android.util.Log. The one-argument forms use the fixed tag "belnofen"; the
 * others take the caller's tag.
 */
package com.belnofen.common.utils;

import android.util.Log;

/**
 * 日志工具，统一使用 android.util.Log
 */
public class Logger {

    private static final String TAG = "belnofen";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
