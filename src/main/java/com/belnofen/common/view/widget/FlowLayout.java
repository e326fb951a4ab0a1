/*
 * Lays out children like words in a paragraph, left to right, moving to a new row when the next
 * child does not fit. onMeasure measures the children and runs flow without placing anything, to
 * get the height and the widest row. onLayout runs flow again with the real width and places the
 * children.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.common.utils.ScreenUtils;

import java.util.List;

/**
 * 标签流式布局: 一行放不下时换行
 */
public class FlowLayout extends ViewGroup {

    /**
     * 5dp, used between tags, between rows and as tag padding.
     */
    private int gap;
    private int flowWidth;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = ScreenUtils.dp2px(context, 5);
    }

    /**
     * 每个文字一个标签
     */
    public void setViews(List<String> texts) {
        removeAllViews();
        for (String text : texts) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setPadding(gap, gap / 2, gap, gap / 2);
            tv.setBackgroundColor(0xFFEEEEEE);
            addView(tv);
        }
    }

    /**
     * 按宽度max排列子View(layout为true时放置),返回内容高度
     */
    private int flow(int max, boolean layout) {
        int x = 0, y = 0, lineH = 0;
        flowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Wraps only when the row already holds something, so a child wider than max sits
            // alone on its own row. With max 100, gap 10 and widths 40, 40, 40, the third child
            // starts a new row because 100 + 40 exceeds 100, and flowWidth ends at 90.
            if (x > 0 && x + w > max) {
                x = 0;
                y += lineH + gap;
                lineH = 0;
            }
            if (layout)
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            lineH = Math.max(lineH, h);
            flowWidth = Math.max(flowWidth, x - gap);
        }
        return y + lineH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        // An UNSPECIFIED width means no limit, so everything stays on one row.
        int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - padH;
        int height = flow(max, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(flowWidth + padH, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }
}
