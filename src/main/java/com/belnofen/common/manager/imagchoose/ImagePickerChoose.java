/*
 * Implements image choosing, camera capture and cropping on top of the SImagePicker library. The
 * constructor configures the library with the app context, ChooseGlideLoader for thumbnails, a
 * black toolbar and an avatar path in the inner image cache, so it runs before any picker call.
 * Each method starts a screen for result with a request code from IChooseImg, and the outcome
 * arrives in the calling activity rather than being returned here. The multi-select and both
 * camera paths first request camera and storage permissions through RxPermissions and show a toast
 * when they are refused.
 */
package com.belnofen.common.manager.imagchoose;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.imnjh.imagepicker.CapturePhotoHelper;
import com.imnjh.imagepicker.PickerConfig;
import com.imnjh.imagepicker.SImagePicker;
import com.imnjh.imagepicker.activity.CropImageActivity;
import com.belnofen.common.CommonApp;
import com.belnofen.common.manager.cache.CacheManager;
import com.belnofen.common.utils.Toaster;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ImagePickerChoose implements IChooseImg {

    /**
     * SImagePicker.init runs again for every new instance; ChooseManager builds one on its
     * fallback path.
     */
    public ImagePickerChoose() {
        // 黑色工具栏，头像保存到内部图片缓存
        SImagePicker.init(new PickerConfig.Builder()
                .setAppContext(CommonApp.getInstance())
                .setImageLoader(new ChooseGlideLoader())
                .setToolbaseColor(0xFF000000)
                .setAvatarPath(CacheManager.getInstance().getImageInnerCache().getAbsolutePath(AVATAR_FILE_NAME))
                .build());
    }

    @Override
    public void chooseSingle(Context context) {

        // Casts the context to Activity, so callers must pass one; this path asks for no
        // permissions and answers under REQUEST_CODE_AVATAR with cropping off.
        SImagePicker
                .from((Activity) context)
                .pickMode(2)
                .showCamera(true)
                .setCrop(false)
                .forResult(REQUEST_CODE_AVATAR);

    }

    @Override
    public void chooseMultiple(Context context, int count) {
        // Delegates with a null preselected list.
        chooseMultiple(context, count, null);
    }

    @Override
    @SuppressLint("CheckResult")
    public void chooseMultiple(Context context, int count, ArrayList<String> selected) {

        // RxPermissions needs a FragmentActivity, so the context must be one; the request emits a
        // single Boolean that is true only when all three permissions are granted.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // maxCount caps the selection at count, ROW_COUNT puts three images
                            // per row, and the earlier selection is passed to the picker; the
                            // result comes under REQUEST_CODE_IMAGE.
                            SImagePicker
                                    .from((Activity) context)
                                    .maxCount(count)
                                    .rowCount(ROW_COUNT)
                                    .showCamera(true)
                                    .setSelected(selected)
                                    .pickMode(1)
                                    .forResult(REQUEST_CODE_IMAGE);

                        } else {
                            Toaster.showShortToast("您没有授权该权限，请在设置中打开授权");
                        }
                    }
                });


    }

    @Override
    @SuppressLint("CheckResult")
    public void photograph(Context context) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The helper starts the camera from the activity, so the captured
                            // photo comes back to that activity.
                            new CapturePhotoHelper((Activity) context).capture();
                        } else {
                            Toaster.showShortToast("您没有授权该权限，请在设置中打开授权");
                        }
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void photographWithCrop(Context context) {

        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Same permission flow as photograph, but capture is called with true.
                            new CapturePhotoHelper((Activity) context).capture(true);
                        } else {
                            Toaster.showShortToast("您没有授权该权限，请在设置中打开授权");
                        }
                    }
                });
    }

    @Override
    public void cropPicture(Context context, String path) {
        // The cropped result returns to the activity under REQUEST_CODE_CROP_IMAGE.
        CropImageActivity.startImageCrop((Activity) context, path, REQUEST_CODE_CROP_IMAGE, "param_path");
    }

}
