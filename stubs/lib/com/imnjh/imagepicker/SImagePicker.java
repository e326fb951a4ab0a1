// Stand-in for com.imnjh.imagepicker.SImagePicker (the SImagePicker library, served by no registry):
// picking goes to the system's own picker (ACTION_GET_CONTENT image/*), started for the given request code.
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class SImagePicker {

    private final Activity mActivity;
    private int mMaxCount = 1;

    private SImagePicker(Activity activity) {
        mActivity = activity;
    }

    /** The system picker takes no configuration. */
    public static void init(PickerConfig config) {
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity);
    }

    /** The system picker has no own modes, camera tile, crop, grid or preselection: these keep the chain only. */
    public SImagePicker pickMode(int mode) {
        return this;
    }

    public SImagePicker showCamera(boolean show) {
        return this;
    }

    public SImagePicker setCrop(boolean crop) {
        return this;
    }

    public SImagePicker rowCount(int count) {
        return this;
    }

    public SImagePicker setSelected(ArrayList<String> selected) {
        return this;
    }

    /**
     * Only count > 1 reaches the picker, as allow-multiple; SImagePicker itself caps the picks at
     * count.
     */
    public SImagePicker maxCount(int count) {
        mMaxCount = count;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxCount > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
