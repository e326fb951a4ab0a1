package com.belnofen.efaimaly;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Robolectric starts this in place of App (its naming rule): App itself, but ARouter, which keeps
 * the first Application in a static across the tests of one JVM, is let go first, so that each
 * test's App sets it up on its own Application as a fresh process does; and the tests' count of
 * requests under way starts before the first one.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        if (ARouter.debuggable()) {
            ARouter.getInstance().destroy();
        }
        // Runs before super.onCreate so that io work the app starts while it is being created is
        // counted too.
        TestUtil.watchRequests();
        super.onCreate();
    }
}
