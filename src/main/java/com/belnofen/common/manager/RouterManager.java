/*
 * Single entry point for page navigation via ARouter, with plain, finish-then-go,
 * Serializable-payload and for-result variants; payloads go under a key that BaseExtra keeps
 * globally.
 */
package com.belnofen.common.manager;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.view.base.BaseActivity;

public class RouterManager {

    /**
     * Request code used by the goForResult overloads that take none.
     */
    public static final int RESULT_REQUEST_CODE_DEFAULT = 999;
    private static RouterManager instance;

    /**
     * Created lazily with a second null check inside the lock, so concurrent first calls still
     * share one instance.
     */
    public static RouterManager getInstance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                if (instance == null) {
                    instance = new RouterManager();
                }
            }
        }
        return instance;
    }

    /**
     * The callback only logs each navigation stage and never changes the outcome.
     */
    public void go(Activity from, String path) {
        Logger.d("ARouter", "无参数跳转 " + path);
        ARouter.getInstance()
                .build(path)
                .navigation(from, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                        Logger.d("ARouter", "无参数跳转 onFound " + postcard.toString());
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        Logger.d("ARouter", "无参数跳转 onLost " + postcard.toString());
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        Logger.d("ARouter", "无参数跳转 onArrival " + postcard.toString());
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        Logger.d("ARouter", "无参数跳转 onInterrupt " + postcard.toString());
                    }
                });
    }

    public void goAndFinish(BaseActivity activity, String path) {
        // finishPage runs first, and the same activity is still passed to go as the starting
        // context.
        activity.finishPage();
        go(activity, path);
    }

    public void go(String path) {
        // Passes a null context, leaving ARouter to pick its own.
        go(null, path);
    }

    /**
     * 带参数（Serializable）的跳转
     * @param path 要跳转页面的path
     * @param extra 数据（需继承自 BaseExtra）
     * @param <E> 数据的具体类型
     */
    public <E extends BaseExtra> void go(String path, E extra) {
        // Each call stores a new key from nextExtraName, so the target page must read it back
        // through BaseExtra.getExtraName; the next call with a payload replaces it.
        BaseExtra.setExtraName(BaseExtra.nextExtraName());
        ARouter.getInstance()
                .build(path)
                .withSerializable(BaseExtra.getExtraName(), extra)
                .navigation();
    }

    /**
     * The result returns to the onActivityResult of from, carrying requestCode.
     */
    public void goForResult(Activity from, String path, int requestCode) {
        Logger.d("ARouter", "无参数跳转 " + path);
        ARouter.getInstance()
                .build(path)
                .navigation(from, requestCode);
    }

    /**
     * Uses 999 as the request code, so results from these calls can't be told apart by code alone.
     */
    public void goForResult(Activity from, String path) {
        goForResult(from, path, RESULT_REQUEST_CODE_DEFAULT);
    }

    public <E extends BaseExtra> void goForResult(Activity from, String path, int requestCode, E extra) {
        Logger.d("ARouter", "带参数跳转 " + path);
        // Unlike go(path, extra), this reuses the key last set by setExtraName instead of creating
        // a new one.
        ARouter.getInstance()
                .build(path)
                .withSerializable(BaseExtra.getExtraName(), extra)
                .navigation(from, requestCode);
    }

    public <E extends BaseExtra> void goForResult(Activity from, String path, E extra) {
        goForResult(from, path, RESULT_REQUEST_CODE_DEFAULT, extra);
    }

}
