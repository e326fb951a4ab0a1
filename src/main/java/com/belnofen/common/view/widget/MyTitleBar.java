package com.belnofen.common.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnofen.common.R;

/**
 * 标题栏: 返回(结束所在页面)与标题
 */
public class MyTitleBar extends FrameLayout {

    public enum Mode {
        TITLE, BACK_TITLE
    }

    private View back;
    private TextView title;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        back = findViewById(R.id.tv_title_back);
        title = (TextView) findViewById(R.id.tv_title_text);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity)
                    ((Activity) getContext()).finish();
            }
        });
    }

    public MyTitleBar setMode(Mode mode) {
        back.setVisibility(mode == Mode.BACK_TITLE ? VISIBLE : GONE);
        return this;
    }

    public MyTitleBar setTitleText(String text) {
        title.setText(text);
        return this;
    }
}
