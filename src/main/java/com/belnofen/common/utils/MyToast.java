/*
 * A Toast whose view is inflated from layout_toast. setText writes into that layout's text view,
 * and setType chooses whether an icon shows and which one.
 */
package com.belnofen.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.common.R;

/**
 * 自定义视图的 Toast：文字，按类型显示标记（1 成功，2 警告，其他无）
 */
public class MyToast extends Toast {

    private TextView tvText;
    private ImageView ivType;

    public MyToast(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        tvText = view.findViewById(R.id.tv_toast_text);
        ivType = view.findViewById(R.id.iv_toast_type);
        setView(view);
    }

    @Override
    public void setText(CharSequence s) {
        // The text goes into the inflated layout's own text view.
        tvText.setText(s);
    }

    public void setType(int type) {
        if (type == 1) {
            ivType.setImageResource(R.mipmap.ic_toast_success);
        } else if (type == 2) {
            ivType.setImageResource(R.mipmap.ic_toast_warning);
        }
        // Any type other than 1 or 2 hides the icon but keeps the last image, so setType(0) after
        // setType(1) hides the success icon.
        ivType.setVisibility(type == 1 || type == 2 ? View.VISIBLE : View.GONE);
    }
}
