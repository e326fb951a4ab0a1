// Stand-in for com.imnjh.imagepicker.CapturePhotoHelper (SImagePicker library, served by no registry):
// starts the system camera (MediaStore.ACTION_IMAGE_CAPTURE).
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class CapturePhotoHelper {

    public static final int CAPTURE_PHOTO_REQUEST_CODE = 0x1111;
    /** Used when the caller wants to crop the photo afterwards. */
    public static final int CAPTURE_CROP_REQUEST_CODE = 0x1112;

    private final Activity mActivity;

    public CapturePhotoHelper(Activity activity) {
        mActivity = activity;
    }

    public void capture() {
        capture(false);
    }

    public void capture(boolean crop) {
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                crop ? CAPTURE_CROP_REQUEST_CODE : CAPTURE_PHOTO_REQUEST_CODE);
    }
}
