/*
 * Implements ILoader with Glide. Each load method turns its source (URL string, resource id, asset
 * path, File or Uri) into a Glide request tied to the ImageView's context and hands it to one
 * private load step, which applies the Options and starts the request. Cache clearing goes
 * straight to Glide.
 */
package com.belnofen.common.manager.imageloader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class GlideLoader implements ILoader {

    @Override
    public void init(Context context) {
        //判断Glide是否引入
        try {
            // Only checks that Glide is on the classpath; nothing is configured here.
            Class.forName("com.bumptech.glide.Glide");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Must be dependencies Glide!");
        }
    }
    @Override
    public void loadNet(ImageView imageView, String url) {
        // Null options make load skip placeholders, resizing and transforms, leaving only the
        // cross-fade.
        load(getRequestManager(imageView.getContext()).load(url),imageView,null);
    }
    @Override
    public void loadNet(ImageView imageView, String url, ILoader.Options options) {
        load(getRequestManager(imageView.getContext()).load(url),imageView,options);
    }
    @Override
    public void loadResource(ImageView imageView, int resId, ILoader.Options options) {
        load(getRequestManager(imageView.getContext()).load(resId),imageView,options);
    }
    @Override
    public void loadAssets(ImageView imageView, String assetName, ILoader.Options options) {
        load(getRequestManager(imageView.getContext()).load("file:///android_asset/"+assetName),imageView,options);
    }
    @Override
    public void loadFile(ImageView imageView, File file, ILoader.Options options) {
        load(getRequestManager(imageView.getContext()).load(file),imageView,options);
    }
    @Override
    public void loadUri(ImageView imageView, Uri uri, Options options) {
        load(getRequestManager(imageView.getContext()).load(uri),imageView,options);
    }
    @Override
    public void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }
    @Override
    public void clearDiskCache(Context context) {
        // Glide requires this call to run off the main thread.
        Glide.get(context).clearDiskCache();
    }
    private RequestManager getRequestManager(Context context){
        // Glide.with ties the request to the lifecycle of the given context.
        return Glide.with(context);
    }
    /**
     * Each option applies only when set: placeholder and error image when not RES_NONE, and
     * override only when both sizes are given, e.g. WIDTH 200 with HEIGHT RES_NONE loads without
     * resizing.
     */
    private void load(DrawableTypeRequest drawableTypeRequest, final ImageView imageView, ILoader.Options options){
        if(options != null){
            if(options.loadingResId != ILoader.Options.RES_NONE) {
                drawableTypeRequest.placeholder(options.loadingResId);
            }
            if(options.loadErrorResId != ILoader.Options.RES_NONE) {
                drawableTypeRequest.error(options.loadErrorResId);
            }
            if (options.WIDTH!=ILoader.Options.RES_NONE&&options.HEIGHT!=ILoader.Options.RES_NONE){
                drawableTypeRequest.override(options.WIDTH,options.HEIGHT);
            }
            if(options.isCircle) {
                drawableTypeRequest.transform(new GlideCircleTransform(imageView.getContext()));
            }
            if(options.isCenterCrop()){
                drawableTypeRequest.centerCrop();
            }
        }
        // Cross-fade is applied with or without options.
        drawableTypeRequest
                .crossFade()
                .into(imageView);
    }


}
