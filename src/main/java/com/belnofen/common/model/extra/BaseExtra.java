/*
 * Serializable base for extras, with static helpers that make unique extra key names and hold one
 * shared current name.
 */
package com.belnofen.common.model.extra;

import android.util.Log;

import java.io.Serializable;

public abstract class BaseExtra implements Serializable {

    public static String sExtraName;
    private static int sExtraNameIndex = 10086;

    public static String nextExtraName() {
        // Pre-increments, so the first call returns "extra_index_10087".
        return "extra_index_" + ++sExtraNameIndex;
    }

    public static String getExtraName() {
        return sExtraName;
    }

    public static void setExtraName(String extraName) {
        Log.e("ExtraDebug", "改变 -> 改变 -> " + extraName + " " + sExtraNameIndex);
        sExtraName = extraName;
    }

}
