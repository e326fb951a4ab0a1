/*
 * Pages through a list of image paths, creating a full-size ImageView for each page, loading it
 * through LoaderManager and forwarding taps to an optional listener.
 */
package com.belnofen.common.view.preview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnofen.common.manager.imageloader.LoaderManager;

import java.util.List;

/**
 * 预览图片的页面适配器，一页一张图（网络地址或本地路径）
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mPaths;
    private PhotoViewClickListener mListener;

    public PhotoPagerAdapter(Context context, List<String> paths) {
        mContext = context;
        mPaths = paths;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return mPaths == null ? 0 : mPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView, so the view itself identifies the page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Built fresh each time a page is instantiated; destroyItem only removes it, and nothing
        // is reused.
        ImageView imageView = new ImageView(mContext);
        // Glide reads a path starting with "/" as a local file
        LoaderManager.getLoader().loadNet(imageView, mPaths.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each tap, so it can be set after pages already exist.
                if (mListener != null) {
                    mListener.OnPhotoTapListener(v, 0, 0);
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returned as the key that destroyItem later receives and removes.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface PhotoViewClickListener {
        /**
         * A tap on a photo; x and y are 0 (the tap position is not tracked).
         */
        void OnPhotoTapListener(View view, float x, float y);
    }
}
