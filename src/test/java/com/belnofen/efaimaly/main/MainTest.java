/*
 * Covers the main screen: tab switching in the bottom bar, the home list with its banner and
 * paging, the picked city, order rows and their buttons, the order tab's state filter, and the
 * list pages' state views and row edits. Before each test, member 1 is logged in, location
 * permissions are granted, and the location fix is set to the city Beijing, which the home page
 * then shows. open() lazily builds one MainActivity per test, taps a tab, and returns the single
 * visible BaseFragment. row() lays the list out at a fixed size so that its view holders exist.
 * states() turns a list into a string with "B" for the banner and each order's state digit, so a
 * whole list can be compared at once.
 */
package com.belnofen.efaimaly.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.view.base.BaseFragment;
import com.belnofen.common.view.pagestate.listpage.BaseListFragment;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.TestUtil;
import com.belnofen.efaimaly.main.model.item.OrderItem;
import com.belnofen.efaimaly.main.ui.activity.MainActivity;
import com.belnofen.efaimaly.main.ui.activity.SelectCityActivity;
import com.belnofen.efaimaly.main.ui.fragment.HomeFragment;
import com.belnofen.efaimaly.main.ui.fragment.MyFragment;
import com.belnofen.efaimaly.main.ui.fragment.OrderFragment;
import com.belnofen.stub.StubServer;
import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The screen size matches the 400 by 3000 size that row() measures and lays the list out at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MainTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        // Each test starts logged in as member 1, so the pages' requests carry that token.
        TestUtil.login("1", "seed-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Beijing from this fix is the city the home page shows at first.
        TencentLocationManager.setFix(new TencentLocation.Fix("北京", "建国门外大街1号", 39.9, 116.4));
    }

    /**
     * JUnit builds a new test instance for each test, so this is null at the start of every test
     * and open() creates a fresh activity.
     */
    private MainActivity main;

    /** Opens the main page (once), taps tab (-1: none) and returns the one page shown, a cls. */
    private <F extends Fragment> F open(int tab, Class<F> cls) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // A tab of -1 only settles and checks the page already showing, which is the home page
        // right after the activity is built.
        if (tab >= 0) {
            ((ViewGroup) main.findViewById(R.id.bbv)).getChildAt(tab).performClick();
        }
        // Settling lets the tab's first load run, so the returned fragment already holds its data.
        TestUtil.settle();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && f.isVisible()) {
                // Fails if a second visible BaseFragment is found, so exactly one page must be
                // showing.
                assertNull(shown);
                shown = f;
            }
        }
        // isInstance(null) is false, so this also fails when no page is visible.
        assertTrue(cls.isInstance(shown));
        return cls.cast(shown);
    }

    private static View row(BaseListFragment page, int i) {
        RecyclerView rv = page.getListView();
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so the list is
        // measured and laid out first. A row beyond the 3000 height returns null, and itemView
        // then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 3000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String states(BaseListFragment page) {
        StringBuilder sb = new StringBuilder();
        // For example, "B2350235235" is the banner row followed by ten orders in states 2, 3, 5,
        // 0, 2, 3, 5, 2, 3 and 5.
        for (Object o : page.getData()) sb.append(o instanceof OrderItem ? ((OrderItem) o).getOrder_state() : "B");
        return sb.toString();
    }

    @Test
    public void mainPageOpensOnHomeAndBarSwitchesTabs() {
        open(-1, HomeFragment.class);
        open(1, OrderFragment.class);
        open(2, MyFragment.class);
        open(0, HomeFragment.class);
    }

    @Test
    public void homeShowsBannerThenOrdersPageByPageAndPickedCity() {
        HomeFragment home = open(0, HomeFragment.class);
        // The first page is 11 rows: the banner plus ten orders. Row 0 is the banner, with three
        // children in its banner view.
        assertEquals("B2350235235", states(home));
        assertEquals(3, ((ViewGroup) row(home, 0).findViewById(R.id.banner)).getChildCount());
        home.loadMore();
        TestUtil.settle();
        // loadMore appends three orders as page 2, giving 1 + 10 + 3 = 14 rows.
        assertEquals("B2350235235" + "023", states(home));
        assertEquals(2, home.getPage());
        home.loadMore();
        TestUtil.settle();
        // A further loadMore leaves the list at 14 rows, so page 2 was the last page.
        assertEquals(14, home.getData().size());

        TextView city = home.getView().findViewById(R.id.tv_city);
        assertEquals("北京", city.getText().toString());
        city.performClick();
        // The tap on the city starts SelectCityActivity for a result. The result is fed back under
        // DefaultExtra's extra name, and after settling the city text shows the picked city.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SelectCityActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(DefaultExtra.getExtraName(), "广州"));
        TestUtil.settle();
        assertEquals("广州", city.getText().toString());
    }

    @Test
    public void orderRowShowsStateButtonsCancelsAndNavigates() {
        HomeFragment home = open(0, HomeFragment.class);
        // Rows 1, 2 and 3 are the first three orders, in states 2, 3 and 5 according to the string
        // above.
        View visit = row(home, 1);
        assertEquals("厨房水龙头漏水", text(visit, R.id.tv_service_des));
        assertEquals("05-01 09:00-11:00", text(visit, R.id.tv_time));
        assertEquals("北京市朝阳区建国路88号", text(visit, R.id.tv_location));
        ViewGroup tags = visit.findViewById(R.id.fl_keyword);
        assertEquals("角阀", ((TextView) tags.getChildAt(1)).getText().toString());
        // In state 2 the iv_bao mark, the navigation button and the confirm button are all shown,
        // and the cancel button reads state_cancel.
        assertEquals(View.VISIBLE, visit.findViewById(R.id.iv_bao).getVisibility());
        assertEquals(main.getString(R.string.state_cancel), text(visit, R.id.tv_btn_cancel));
        assertEquals(View.VISIBLE, visit.findViewById(R.id.tv_btn_navigation).getVisibility());
        assertEquals(View.VISIBLE, visit.findViewById(R.id.tv_btn_confirm).getVisibility());
        View confirm = row(home, 2);
        // In state 3 the mark and the navigation button are hidden, but confirm is still shown.
        assertEquals(View.GONE, confirm.findViewById(R.id.iv_bao).getVisibility());
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_btn_navigation).getVisibility());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_btn_confirm).getVisibility());
        View done = row(home, 3);
        // In state 5 the cancel button reads state_end and confirm is hidden.
        assertEquals(main.getString(R.string.state_end), text(done, R.id.tv_btn_cancel));
        assertEquals(View.GONE, done.findViewById(R.id.tv_btn_confirm).getVisibility());

        // The navigation button opens an AlertDialog that is already showing.
        visit.findViewById(R.id.tv_btn_navigation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());

        visit.findViewById(R.id.tv_btn_cancel).performClick();
        TestUtil.settle();
        // Cancelling changes only row 1 from 2 to 0, giving B0350235235; that row's cancel button
        // now reads state_end.
        assertEquals("B0350235235", states(home));
        assertEquals(main.getString(R.string.state_end), text(row(home, 1), R.id.tv_btn_cancel));

        // 复用的行绑到没有服务时间的订单，不留上一单的时间
        RecyclerView.ViewHolder holder = home.getListView().findViewHolderForAdapterPosition(1);
        ((List<Object>) home.getData()).set(1, new Gson().fromJson("{\"order_state\":\"2\",\"maintailOrderAddressBean\":{}}", OrderItem.class));
        // Binding the same holder again to a new order with no service time stands in for a
        // recycled row.
        home.getListView().getAdapter().bindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.tv_time));
    }

    @Test
    public void ordersTabFilterReloadsWithTheState() {
        OrderFragment orders = open(1, OrderFragment.class);
        // The order tab has no banner, so its string starts directly with the first order's state.
        assertEquals("2350235235", states(orders));
        orders.getView().findViewById(R.id.rb_visit).performClick();
        TestUtil.settle();
        // Each filter button reloads the list: visit keeps only state 2 (four orders), and end
        // keeps only state 0 (two orders).
        assertEquals("2222", states(orders));
        orders.getView().findViewById(R.id.rb_end).performClick();
        TestUtil.settle();
        assertEquals("00", states(orders));
    }

    /** The page states, a custom text, and a click on the error view reloading the list. */
    @Test
    public void pageStatesSwitchAndErrorClickReloads() {
        HomeFragment home = open(0, HomeFragment.class);
        View root = home.getView();
        View error = root.findViewById(R.id.view_error), empty = root.findViewById(R.id.view_empty), loading = root.findViewById(R.id.view_loading);
        home.loading();
        // Loading shows only the loading view; the order is the list, empty, loading, then error.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE, View.GONE),
                Arrays.asList(home.successView.getVisibility(), empty.getVisibility(), loading.getVisibility(), error.getVisibility()));
        home.empty("暂无订单");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无订单", text(empty, R.id.tv_state));
        home.error("网络错误");
        // Switching to the error state hides the empty view, and each state view shows its own
        // text in tv_state.
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("网络错误", text(error, R.id.tv_state));
        // Deleting one row first leaves 10 rows. After the error click reloads, 11 rows again
        // (banner plus ten orders) show that the list was fetched anew, not just shown again.
        home.deleteData(1);
        error.performClick();
        TestUtil.settle();
        assertEquals(View.VISIBLE, home.successView.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(11, home.getData().size());
    }

    /** List pages: add, delete and replace rows; an empty first page stays on the (empty) list. */
    @Test
    public void listPageEditsRowsAndShowsAnEmptyFirstPage() {
        OrderFragment orders = open(1, OrderFragment.class);
        Object first = orders.getData().get(0);
        // Deleting the first row and adding it back appends it at the end, so 2350235235 becomes
        // 3502352352.
        orders.deleteData(first);
        orders.addData(first);
        assertEquals("3502352352", states(orders));
        // replaceData with the first two rows leaves the adapter with exactly two items.
        orders.replaceData(new ArrayList<>(orders.getData().subList(0, 2)));
        assertEquals(2, orders.getListView().getAdapter().getItemCount());

        // The member changes while the page stays open, so the confirm filter's reload runs as
        // member 2. It gets no rows, yet the success view stays visible instead of switching to
        // the empty state.
        TestUtil.login("2", "seed-token-2");
        orders.getView().findViewById(R.id.rb_confirm).performClick();
        TestUtil.settle();
        assertEquals(0, orders.getData().size());
        assertEquals(View.VISIBLE, orders.successView.getVisibility());
    }
}
