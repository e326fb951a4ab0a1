/*
 * Drives LocationUtils.location through three cases, feeding fixes through
 * TencentLocationManager.setFix. With both location permissions granted, the listener gets the
 * city only once a fix exists; with coarse location denied, it gets onLocationPermissionFail; when
 * the activity is destroyed before any fix, nothing arrives. got holds the last callback result,
 * either the city or "denied".
 */
package com.belnofen.common.utils.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.belnofen.efaimaly.TestUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    private final Object[] got = new Object[1];

    private final LocationUtils.OnLocationListener listener = new LocationUtils.OnLocationListener() {
        public void onLocated(TencentLocation location) {
            got[0] = location.getCity();
        }

        public void onLocationPermissionFail() {
            got[0] = "denied";
        }
    };

    @Test
    public void locatesWhenGrantedElseSaysPermissionFail() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationUtils.location(activity, listener);
        TestUtil.settle();
        // No fix has been set yet, so nothing is reported.
        assertNull(got[0]);
        TencentLocationManager.setFix(new TencentLocation.Fix("深圳市", "南山区", 22.54, 113.95));
        TestUtil.settle();
        assertEquals("深圳市", got[0]);

        // Denying only the coarse permission is enough to take the failure path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationUtils.location(activity, listener);
        TestUtil.settle();
        assertEquals("denied", got[0]);

        // 定不到位时页面关了：监听随页面注销
        got[0] = null;
        TencentLocationManager.setFix(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<FragmentActivity> closing = Robolectric.buildActivity(FragmentActivity.class).setup();
        LocationUtils.location(closing.get(), listener);
        TestUtil.settle();
        // Destroyed before any fix, so the later fix must not reach the listener.
        closing.destroy();
        TencentLocationManager.setFix(new TencentLocation.Fix("深圳市", "南山区", 22.54, 113.95));
        TestUtil.settle();
        assertNull(got[0]);
        // The fix is set through a static method; clearing it means later tests start without one.
        TencentLocationManager.setFix(null);
    }
}
