/*
 * Defines the app's image-loading contract: loads from network URLs, resources, assets, files and
 * URIs, cache clearing, and an Options holder for placeholder, error image, target size, circle
 * and center crop. Implementations read the Options fields directly and treat RES_NONE as unset.
 */
package com.belnofen.common.manager.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

public interface ILoader {

    /**
     * 初始化
     * @param context
     */
    void init(Context context);

    /**
     * In GlideLoader this overload means no placeholder, size or transform.
     */
    void loadNet(ImageView imageView, String url);

    void loadNet(ImageView imageView, String url, Options options);

    void loadResource(ImageView imageView, int resId, Options options);

    void loadAssets(ImageView imageView, String assetName, Options options);

    void loadFile(ImageView imageView, File file, Options options);

    void loadUri(ImageView imageView, Uri uri, Options options);

    /**
     * 清空内存缓存
     *
     * @param context
     */
    void clearMemoryCache(Context context);

    /**
     * 清空磁盘缓存
     *
     * @param context
     */
    void clearDiskCache(Context context);

    /**
     * Mutable per-call settings; every field starts at RES_NONE or false, so each constructor
     * overwrites only what it takes.
     */
    class Options {
        /**
         * Also the default for WIDTH and HEIGHT, so a size of -1 means no resize.
         */
        public static final int RES_NONE = -1; //无资源
        public int loadingResId = RES_NONE; //加载中显示的图片
        public int loadErrorResId = RES_NONE; //加载失败显示的图片
        public int WIDTH = RES_NONE; //加载宽度
        public int HEIGHT = RES_NONE; //加载高度
        public boolean isCircle = false;
        /**
         * Set only through setCenterCrop; no constructor takes it.
         */
        public boolean centerCrop=false;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
        /**
         * GlideLoader resizes only when both width and height differ from RES_NONE.
         */
        public Options(int loadingResId, int loadErrorResId,int width,int height) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
            this.WIDTH=width;
            this.HEIGHT=height;
        }

        public Options(int loadingResId, int loadErrorResId, boolean isCircle) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
            this.isCircle = isCircle;
        }


        public Options(boolean isCircle) {
            this.isCircle = isCircle;
        }

        /**
         * Returns a new instance on each call, so a caller may change it without affecting others.
         */
        public static Options defaultOptions() {
            return new Options(RES_NONE, RES_NONE);
        }

        public static Options circleOptions() {
            return new Options(RES_NONE, RES_NONE, true);
        }

        public boolean isCenterCrop() {
            return centerCrop;
        }

        public void setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
        }
    }

}
