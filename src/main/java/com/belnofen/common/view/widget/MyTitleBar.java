/*
 * Title bar with a back control and a title text; its setters return the bar for chaining.
 */
package com.belnofen.common.view.widget;

import android.app.Activity;
import android.content.Context;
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
        BACK_TITLE
    }

    private View back;
    private TextView title;

    public MyTitleBar(Context context) {
        super(context);
        // Inflated into this frame, so the ids below are found in the title_bar layout.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        back = findViewById(R.id.tv_title_back);
        title = findViewById(R.id.tv_title_text);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes only when the context is an Activity; otherwise the tap does
                // nothing.
                if (getContext() instanceof Activity)
                    ((Activity) getContext()).finish();
            }
        });
    }

    public MyTitleBar setMode(Mode mode) {
        // The single mode shows the back control.
        back.setVisibility(VISIBLE);
        return this;
    }

    public MyTitleBar setTitleText(String text) {
        title.setText(text);
        return this;
    }
}
