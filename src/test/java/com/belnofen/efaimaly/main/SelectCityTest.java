/*
 * Covers the city picker: the located city shown in its own section at the top, locating again,
 * tapping a city to return it as the result, the toast when location is denied, and the search box
 * filtering the grouped list. open() grants or denies the location permissions before the activity
 * is built and then settles, so the page's location lookup and the loading of its list have run.
 * list() renders the data as "[letter]" headers followed by city names, so a whole ordering can be
 * checked with startsWith, endsWith or equals. row() lays the list out at the configured 400 by
 * 1600 size so that its view holders exist.
 */
package com.belnofen.efaimaly.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belnofen.common.model.bean.CityBean;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.TestUtil;
import com.belnofen.efaimaly.main.model.item.PingyinItem;
import com.belnofen.efaimaly.main.ui.activity.SelectCityActivity;
import com.belnofen.stub.StubServer;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SelectCityTest {

    /**
     * Both location permissions are granted or denied together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        TestUtil.login("1", "seed-token");
    }

    private static SelectCityActivity open(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are set before the page is built so that the page sees them when it starts.
        if (granted) {
            shadowOf(app).grantPermissions(LOCATION);
        } else {
            shadowOf(app).denyPermissions(LOCATION);
        }
        SelectCityActivity page = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        TestUtil.settle();
        return page;
    }

    /** The list as shown: headers in brackets, then the city names. */
    private static String list(SelectCityActivity page) {
        StringBuilder sb = new StringBuilder();
        for (Object o : page.getData()) {
            // Each name is followed by a space and each header is written without one; trim only
            // removes the space after the last name.
            sb.append(o instanceof PingyinItem ? "[" + ((PingyinItem) o).getLetter() + "]" : ((CityBean) o).getName() + " ");
        }
        return sb.toString().trim();
    }

    private static View row(SelectCityActivity page, int i) {
        RecyclerView rv = page.getListView();
        // Without this measure and layout, findViewHolderForAdapterPosition finds no holder for
        // the row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 1600);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void locatedCityOnTopAndTappingReturnsIt() {
        TencentLocationManager.setFix(new TencentLocation.Fix("广州", "天河路1号", 23.13, 113.32));
        SelectCityActivity page = open(true);
        String shown = list(page);
        // Index 0 is the located-city header and index 1 is the located city. Below them come the
        // letter sections, and the list ends with a "#" section.
        assertTrue(shown, shown.startsWith("[当前定位城市]广州 [B]北京 [C]成都 [D]东莞 "));
        assertTrue(shown, shown.endsWith("[#]798艺术区"));
        // The re-location button is in the located city's row, row 1.
        assertEquals(View.VISIBLE, row(page, 1).findViewById(R.id.tv_re_location).getVisibility());

        // 重新定位
        TencentLocationManager.setFix(new TencentLocation.Fix("深圳", "深南大道1号", 22.54, 114.06));
        row(page, 1).findViewById(R.id.tv_re_location).performClick();
        TestUtil.settle();
        // After locating again with the new fix, only index 1 changes, to Shenzhen.
        assertEquals("深圳", ((CityBean) page.getData().get(1)).getName());

        // Row 3 is Beijing, following the located header, the located city and the [B] header.
        // Tapping it finishes the page with Beijing in the result under DefaultExtra's extra name.
        row(page, 3).findViewById(R.id.ll_city).performClick();
        assertTrue(page.isFinishing());
        assertEquals("北京", shadowOf(page).getResultIntent().getStringExtra(DefaultExtra.getExtraName()));
    }

    @Test
    public void locatedCitySortingFirstLeavesTheRestListed() {
        TencentLocationManager.setFix(new TencentLocation.Fix("北京", "建国门外大街1号", 39.9, 116.4));
        String shown = list(open(true));
        // When the located city is Beijing, the list skips it under B and the [B] header goes too,
        // so C comes straight after the located section.
        assertTrue(shown, shown.startsWith("[当前定位城市]北京 [C]成都 [D]东莞 "));
    }

    @Test
    public void deniedLocationSaysSoAndSearchFilters() {
        // No fix and denied permissions give the permission_fail_local toast, and the list starts
        // with the letter sections, with no located section.
        TencentLocationManager.setFix(null);
        SelectCityActivity page = open(false);
        assertEquals(page.getString(R.string.permission_fail_local), TestUtil.lastToast());
        String full = list(page);
        assertTrue(full, full.startsWith("[B]北京 [C]成都 "));

        EditText search = page.findViewById(R.id.et_search);
        search.setText("州");
        // A Chinese query keeps only names that contain it, still grouped under their letter
        // headers.
        assertEquals("[F]福州 [G]广州 [H]杭州 [S]苏州 [W]温州", list(page));
        search.setText("wu");
        // A latin query matches cities whose names do not contain those letters, and all three are
        // listed under one W header.
        assertEquals("[W]无锡 武汉 乌鲁木齐", list(page));
        search.setText(" ");
        // A blank query gives back the full list, the same as before searching.
        assertEquals(full, list(page));
    }
}
