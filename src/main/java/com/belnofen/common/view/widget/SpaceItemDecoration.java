/*
 * Adds a right-hand gap to each RecyclerView item except those judged to be in the last column.
 * The gap is given in dp and converted to pixels once, in the constructor. getItemOffsets asks
 * getSpanCount for the number of spans and isLastColumn for the decision. Only grid and staggered
 * grid layout managers are recognised, and only the right offset is ever set.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.belnofen.common.utils.ScreenUtils;

/**
 * 设置item的间距装饰器
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public SpaceItemDecoration(Context context, int space) {
        this.mSpace = ScreenUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取当前item下标
        int itemPosition = parent.getChildAdapterPosition(view);
        //获取每行最多的个数
        int spanCount = getSpanCount(parent);
        //总数个数
        int childCount = parent.getAdapter().getItemCount();
        // With a grid of 3 spans, positions 2, 5 and 8 satisfy (position + 1) % 3 == 0 and get no
        // right gap.
        if (!isLastColumn(parent, itemPosition, spanCount, childCount)) {//如果是最后一列，则不需要绘制右边
            outRect.right = mSpace;
        }
    }

    /**
     * 获取一行最多的个数
     *
     * @param parent 父窗口
     * @return 最多显示个数
     */
    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any other layout manager; isLastColumn then returns false without using it,
        // so every item gets the gap.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {//gridLayoutManager布局
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {//仿瀑布流布局
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;


    }

    /**
     * The grid check uses the position alone and ignores span sizes, so it assumes every item
     * fills exactly one span.
     */
    private boolean isLastColumn(RecyclerView parent, int itemPosition,
                                int spanCount, int childCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            if ((itemPosition + 1) % spanCount == 0) {
                return true;
            }
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) lm)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // 如果是最后一列，则不需要绘制右边
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // 如果是最后一列(排除最后尾巴item个数，来确定是否是最后一列)，则不需要绘制右边
                if (itemPosition >= childCount - (childCount % spanCount)) {
                    return true;
                }
            }
        }
        return false;
    }
}
