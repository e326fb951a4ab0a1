/*
 * Holds the process-wide Application and sets up the toast helper, ARouter with logging and debug
 * mode, and Bugly crash reporting.
 */
package com.belnofen.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnofen.common.utils.Toaster;
import com.tencent.bugly.crashreport.CrashReport;

public class CommonApp extends Application {

    /**
     * Stays null until init runs, so getInstance returns null before that call.
     */
    private static Application sApp;

    public static Application getInstance() {
        return sApp;
    }

    /**
     * Must be called once at startup; ARouter.init needs sApp already assigned, which the first
     * line does.
     */
    public static void init(Application application) {
        sApp = application;
        Toaster.init();
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(sApp);
        CrashReport.initCrashReport(sApp, "YOUR_BUGLY_APP_ID", true);
    }

}
