/*
 * Reads and writes booleans and strings in one private preferences file, "belnofen_data". The file
 * is fetched from the application instance on each call.
 */
package com.belnofen.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnofen.common.CommonApp;

/**
 * 应用的 SharedPreferences 存取
 */
public class SPUtils {

    private static final String FILE_NAME = "belnofen_data";

    private static SharedPreferences getSp() {
        return CommonApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        getSp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }
}
