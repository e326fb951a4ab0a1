/*
 * Creates one GlideLoader on the first getLoader call and initialises it with the application
 * instance.
 */
package com.belnofen.common.manager.imageloader;

import com.belnofen.common.CommonApp;

/**
 * 图片加载入口，首次使用时初始化
 */
public class LoaderManager {

    private static ILoader sLoader;

    public static ILoader getLoader() {
        if (sLoader == null) {
            synchronized (LoaderManager.class) {
                if (sLoader == null) {
                    // The loader is built and initialised in a local before the assignment, so
                    // sLoader stays null until init has run.
                    ILoader loader = new GlideLoader();
                    loader.init(CommonApp.getInstance());
                    sLoader = loader;
                }
            }
        }
        return sLoader;
    }
}
