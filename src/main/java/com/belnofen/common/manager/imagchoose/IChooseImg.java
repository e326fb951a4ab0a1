package com.belnofen.common.manager.imagchoose;

import android.content.Context;

import java.util.ArrayList;

public interface IChooseImg {

    /**
     * Request codes for onActivityResult. Each must stay distinct so that results can be told
     * apart.
     */
    int REQUEST_CODE_IMAGE = 101;
    int REQUEST_CODE_AVATAR = 100;
    int REQUEST_CODE_CROP_IMAGE = 102;


    String EXTRA_RESULT_SELECTION = "EXTRA_RESULT_SELECTION";

    /**
     * File name under the inner image cache where ImagePickerChoose tells the picker to store the
     * avatar.
     */
    String AVATAR_FILE_NAME = "avatar.png";
    String RESULT_PATH = "crop_image";
    /**
     * 设置一行显示多少图片
     */
    int ROW_COUNT = 3;

    /**
     * 选择单张图片
     * @param context
     */
    void chooseSingle(Context context);

    /**
     * 选择多张图片
     * @param context
     * @param count
     */
    void chooseMultiple(Context context,int count);

    /**
     * 选择多张图片
     * @param context
     * @param count
     * @param selected
     */
    void chooseMultiple(Context context,int count,ArrayList<String> selected);

    /**
     * 调用拍照
     * @param context
     */
    void photograph(Context context);

    /**
     * 调用拍照，但需要裁剪
     * @param context
     */
    void photographWithCrop(Context context);

    /**
     * 裁剪
     * @param context
     * @param path
     */
    void cropPicture(Context context,String path);
}
