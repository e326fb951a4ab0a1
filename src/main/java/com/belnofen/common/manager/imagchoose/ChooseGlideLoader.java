/*
 * Connects the image picker library's ImageLoader callbacks to the app's shared loader from
 * LoaderManager. Picker thumbnails are drawn through the same loading path as the rest of the app,
 * and this class also supplies the ImageViews the picker fills.
 */
package com.belnofen.common.manager.imagchoose;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.imnjh.imagepicker.ImageLoader;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;

public class ChooseGlideLoader implements ImageLoader {

    @Override
    public void bindImage(ImageView imageView, Uri uri, int width, int height) {
        // Passes RES_NONE for both the placeholder and the error image, so only the requested size
        // applies; GlideLoader resizes only when neither dimension is RES_NONE.
        LoaderManager.getLoader().loadUri(imageView,uri,
                new ILoader.Options(ILoader.Options.RES_NONE,ILoader.Options.RES_NONE,width,height));
    }

    @Override
    public void bindImage(ImageView imageView, Uri uri) {
        LoaderManager.getLoader().loadUri(imageView,uri, ILoader.Options.defaultOptions());
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Crops the image to fill the view instead of fitting all of it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public ImageView createFakeImageView(Context context) {
        return new ImageView(context);
    }
}
