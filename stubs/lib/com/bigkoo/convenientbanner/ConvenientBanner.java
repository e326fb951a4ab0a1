// Stand-in for com.bigkoo.convenientbanner 2.1.x (ConvenientBanner), which no registry here serves.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * Banner: one page per data item, one shown at a time; turning shows the next page every interval.
 */
public class ConvenientBanner extends FrameLayout {

    private OnItemClickListener onItemClickListener;
    private boolean turning;
    private long interval;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 0) {
                show((current + 1) % getChildCount());
            }
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates a page from the creator's layout for each item and lets its holder fill it.
     */
    @SuppressWarnings("unchecked")
    public ConvenientBanner setPages(CBViewHolderCreator creator, List<?> datas) {
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            View page = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), this, false);
            creator.createHolder(page).updateUI(datas.get(i));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(page);
        }
        show(0);
        return this;
    }

    /**
     * Here pages are only shown or hidden in place, so they cannot be swiped. The library's banner
     * instead scrolls its pages in a pager.
     */
    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        interval = autoTurningTime;
        turning = true;
        postDelayed(next, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(next);
    }

    public boolean isTurning() {
        return turning;
    }
}
