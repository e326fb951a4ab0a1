/*
 * Tests LoadingStateDelegate and BottomBarView on a plain Application instead of the app's own
 * App. The delegate shows one of four views by state index, hides the rest and returns the shown
 * view; tests also cover out-of-range indexes and null slots. The bottom bar is bound to three
 * beans, then checked programmatically and by tap, with assertChecked comparing each item's icon
 * resource and text colour against the checked position.
 */
package com.belnofen.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.view.bottombar.BottomBarBean;
import com.belnofen.common.view.bottombar.BottomBarView;
import com.belnofen.common.view.pagestate.statepage.LoadingStateDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewWidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private View view() {
        return new View(app);
    }

    @Test
    public void stateDelegateShowsOneViewAndKeepsStateOnBadIndex() {
        View success = view(), loading = view(), error = view(), empty = view();
        LoadingStateDelegate d = new LoadingStateDelegate(success, loading, error, empty);
        // Returns the view it made visible.
        assertSame(empty, d.setLoadingState(LoadingStateDelegate.STATE.EMPTY));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, success.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        // out of range: nothing changes
        assertNull(d.setLoadingState(4));
        assertNull(d.setLoadingState(-1));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void stateDelegateNullSlotHidesAll() {
        View success = view();
        LoadingStateDelegate d = new LoadingStateDelegate(success, null, null, null);
        // LOADING maps to a null view: null comes back and success is still hidden.
        assertNull(d.setLoadingState(LoadingStateDelegate.STATE.LOADING));
        assertEquals(View.GONE, success.getVisibility());
        // A later valid state shows its view again.
        assertSame(success, d.setLoadingState(LoadingStateDelegate.STATE.SUCCEED));
        assertEquals(View.VISIBLE, success.getVisibility());
    }

    @Test
    public void bottomBarMarksCheckedItemAndReportsTaps() {
        BottomBarView bar = new BottomBarView(app, null);
        List<BottomBarBean> beans = new ArrayList<>();
        for (String text : new String[]{"a", "b", "c"}) {
            BottomBarBean bean = new BottomBarBean();
            bean.setText(text);
            // Distinct default and select icons let assertChecked tell checked items apart by
            // resource id.
            bean.setDefaultIcon(R.mipmap.ic_state_empty);
            bean.setDefaultSelectIcon(R.mipmap.ic_state_error);
            beans.add(bean);
        }
        bar.bindData(beans);
        final int[] picked = {-1};
        final BottomBarBean[] pickedBean = {null};
        bar.setOnBottomBarSelectListener((position, data) -> {
            picked[0] = position;
            pickedBean[0] = data;
        });

        // setCheck changes the marks only; the select listener is not called, so picked stays -1.
        bar.setCheck(1);
        assertChecked(bar, 1);
        assertEquals(-1, picked[0]);

        // A tap reports both the position and the bean, the same object that was bound, and moves
        // the mark.
        bar.getChildAt(2).performClick();
        assertEquals(2, picked[0]);
        assertSame(beans.get(2), pickedBean[0]);
        assertChecked(bar, 2);
    }

    private void assertChecked(BottomBarView bar, int checked) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View item = bar.getChildAt(i);
            ImageView icon = item.findViewById(R.id.iv_bottom_icon);
            TextView text = item.findViewById(R.id.tv_bottom_text);
            // The checked item shows its select icon and blue text; the others show the default
            // icon and grey text.
            assertEquals(i == checked ? R.mipmap.ic_state_error : R.mipmap.ic_state_empty,
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(i == checked ? Color.BLUE : Color.GRAY, text.getCurrentTextColor());
        }
    }
}
