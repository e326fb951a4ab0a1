/*
 * Application entry that sets up the shared library when the process starts.
 */
package com.belnofen.efaimaly;

import android.app.Application;

import com.belnofen.common.CommonApp;

/**
 * 应用入口：初始化公共库
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonApp.init(this);
    }
}
