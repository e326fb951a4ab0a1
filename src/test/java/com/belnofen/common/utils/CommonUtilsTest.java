/*
 * Checks common utilities under Robolectric with the app's real App: Toaster output, the login
 * flag and user info kept by CPersisData and cached by CMemoryData, ArrayUtils neighbour lookup
 * with and without wrap-around, and a BD-09 coordinate round trip through MapUtils. Each test
 * stands alone; TestUtil supplies the last toast text and settles queued work.
 */
package com.belnofen.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belnofen.common.CommonApp;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.model.bean.UserInfoBean;
import com.belnofen.common.utils.list.ArrayUtils;
import com.belnofen.common.utils.map.LatLng;
import com.belnofen.common.utils.map.MapUtils;
import com.belnofen.efaimaly.App;
import com.belnofen.efaimaly.R;
import com.belnofen.efaimaly.TestUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void appStartsAndToasterShowsTextNowAndLater() {
        assertTrue(CommonApp.getInstance() instanceof App);
        // With the flag and type arguments, the toast shows at once with its type icon visible.
        Toaster.showShortToast("马上", true, 1);
        assertEquals("马上", TestUtil.lastToast());
        assertEquals(View.VISIBLE, ShadowToast.getLatestToast().getView().findViewById(R.id.iv_toast_type).getVisibility());

        // The resource form is not shown immediately: the previous text stays the latest toast
        // until TestUtil.settle runs queued work, and this toast hides the icon.
        Toaster.showLongToast(R.string.toast_pwd_null);
        assertEquals("马上", TestUtil.lastToast());
        TestUtil.settle();
        assertEquals(StringUtils.format(R.string.toast_pwd_null), TestUtil.lastToast());
        assertEquals(View.GONE, ShadowToast.getLatestToast().getView().findViewById(R.id.iv_toast_type).getVisibility());
    }

    @Test
    public void userAndLoginFlagAreKeptAndReloaded() throws Exception {
        // Fresh storage: not logged in, and the stored user string is empty.
        assertFalse(CPersisData.getIsLogin());
        assertEquals("", CPersisData.getUserInfo());
        CPersisData.setIsLogin(true);
        assertTrue(CPersisData.getIsLogin());

        CMemoryData.setUserInfo(new Gson().fromJson("{\"member_id\":\"7\",\"member_real_name\":\"张师傅\"}", UserInfoBean.class));
        // a null set clears only the memory copy: the kept user is reloaded
        CMemoryData.setUserInfo(null);
        assertEquals("张师傅", CMemoryData.getUserInfo().getMember_real_name());

        Field memory = CMemoryData.class.getDeclaredField("userInfo");
        memory.setAccessible(true);
        // The field is static, so set(null, …) clears the memory copy directly, and the empty
        // stored string below leaves nothing to reload.
        memory.set(null, null);
        CPersisData.setUserInfo("");
        // Even then getUserInfo returns a bean, only with empty fields.
        assertNull(CMemoryData.getUserInfo().getMember_id());
    }

    @Test
    public void arrayNeighboursWrapOnlyWhenAsked() {
        Integer[] values = {1, 2, 3};
        // Array {1,2,3}: before 1 with wrap is 3, without wrap null; after 3 with wrap is 1,
        // without wrap the given default 9; after 2 is 3.
        assertEquals(Integer.valueOf(3), ArrayUtils.getLast(values, 1, true));
        assertNull(ArrayUtils.getLast(values, 1, false));
        assertEquals(Integer.valueOf(1), ArrayUtils.getNext(values, 3, true));
        assertEquals(Integer.valueOf(9), ArrayUtils.getNext(values, 3, 9, false));
        assertEquals(Integer.valueOf(3), ArrayUtils.getNext(values, 2, false));
        // Primitive overloads take a default: 7 is not in {4,5}, so -1 comes back; before 5 is 4.
        assertEquals(-1, ArrayUtils.getLast(new int[]{4, 5}, 7, -1, true));
        assertEquals(4L, ArrayUtils.getLast(new long[]{4, 5}, 5, -1, false));
        try {
            // An empty primitive array throws IllegalArgumentException even with wrap; the
            // AssertionError is not caught by that handler, so reaching it fails the test.
            ArrayUtils.getNext(new int[0], 1, 0, true);
            throw new AssertionError("an empty primitive array must throw");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void bd09RoundTripComesBackWithinMetres() throws Exception {
        LatLng start = new LatLng(39.9, 116.4);
        LatLng back = MapUtils.fromBD09(MapUtils.toBD09(start));
        // 0.0001 degrees is about eleven metres of latitude.
        assertTrue(Math.abs(value(back, "latitude") - 39.9) < 0.0001);
        assertTrue(Math.abs(value(back, "longitude") - 116.4) < 0.0001);
        // The forward transform moves this point north by about 0.006 degrees, checked to within
        // 0.002.
        assertTrue(Math.abs(value(MapUtils.toBD09(start), "latitude") - 39.906) < 0.002);
    }

    /**
     * Reads a private double field of LatLng by reflection.
     */
    private static double value(LatLng latLng, String name) throws Exception {
        Field field = LatLng.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getDouble(latLng);
    }
}
