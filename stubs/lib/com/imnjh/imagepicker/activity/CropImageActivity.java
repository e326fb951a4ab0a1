// Stand-in for com.imnjh.imagepicker.activity.CropImageActivity (SImagePicker library, served by no
// registry): hands the crop to the system's crop intent ("com.android.camera.action.CROP").
package com.imnjh.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class CropImageActivity {

    /** resultKey is the real library's extra for the result path; the system crop returns its result as data. */
    public static void startImageCrop(Activity activity, String path, int requestCode, String resultKey) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(Uri.fromFile(new File(path)), "image/*")
                .putExtra("crop", "true")
                .putExtra("return-data", true);
        activity.startActivityForResult(intent, requestCode);
    }
}
