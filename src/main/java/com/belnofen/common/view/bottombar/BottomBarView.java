/*
 * Builds a horizontal row of tab items from a list of BottomBarBean, inflating one bottom_bar_item
 * per bean, and keeps one index as selected. bindData creates the items and wires their clicks. A
 * click goes through setCheck, which repaints every item's icon and text color from the beans, and
 * then reports the index and bean to the listener. The checked index and the two colors are shared
 * state, so changing the colors or rebinding reapplies the current selection.
 */
package com.belnofen.common.view.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.R;

import java.util.List;

/**
 * 底部导航栏: 每项图标在上文字在下,点击选中并回调
 */
public class BottomBarView extends LinearLayout {

    private List<BottomBarBean> beans;
    private OnBottomBarSelectListener listener;
    private int normalColor = Color.GRAY, selectColor = Color.BLUE;
    /**
     * -1 means nothing is selected. The value survives bindData, so after rebinding to fewer items
     * an old index such as 2 with two items matches no child, and every item draws in the normal
     * color.
     */
    private int checked = -1;

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(List<BottomBarBean> data) {
        beans = data;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.bottom_bar_item, this, false);
            ((TextView) item.findViewById(R.id.tv_bottom_text)).setText(data.get(i).getText());
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheck(position);
                    if (listener != null)
                        listener.onSelect(position, beans.get(position));
                }
            });
            addView(item);
        }
        setCheck(checked);
    }

    /**
     * 标记第position项为选中(选中图标与颜色)
     */
    public void setCheck(int position) {
        checked = position;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // Beans are indexed by child position, so beans must hold at least getChildCount
            // entries, which bindData ensures for the items it adds.
            BottomBarBean bean = beans.get(i);
            ((ImageView) item.findViewById(R.id.iv_bottom_icon))
                    .setImageResource(i == position ? bean.getDefaultSelectIcon() : bean.getDefaultIcon());
            ((TextView) item.findViewById(R.id.tv_bottom_text)).setTextColor(i == position ? selectColor : normalColor);
        }
    }

    /**
     * 文字颜色(颜色资源id)
     */
    public void setTextSelectorLocalColor(int normalColorRes, int selectColorRes) {
        normalColor = getResources().getColor(normalColorRes);
        selectColor = getResources().getColor(selectColorRes);
        setCheck(checked);
    }

    /**
     * 底部栏之上的内容view; 页面布局已把它放在底部栏之上
     */
    public void bindTopView(View view) {
    }

    public void setOnBottomBarSelectListener(OnBottomBarSelectListener listener) {
        this.listener = listener;
    }
}
