/*
 * Requests the location permissions and, if they are granted, starts a location fix through the
 * Tencent location SDK that reports to an OnLocationListener. The context passed to location must
 * be a FragmentActivity, because both the permission request and the lifecycle hook cast it. The
 * permission result passes through RxHelper's scheduler transformer, and a denial calls
 * onLocationPermissionFail instead of locating. txLocation registers the SDK listener, then adds a
 * lifecycle observer that removes that listener when the activity is destroyed.
 */
package com.belnofen.common.utils.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.belnofen.common.model.http.RxHelper;
import com.belnofen.common.utils.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import io.reactivex.functions.Consumer;

/**
 * @Description: 定位
 */

public class LocationUtils {

    @SuppressLint("CheckResult")
    public static void location(Context context, OnLocationListener listener) {
        // A context that is not a FragmentActivity throws ClassCastException here. RxPermissions
        // emits true only when both permissions are granted.
        new RxPermissions((FragmentActivity) context).request(Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION)// 声明定位的权限
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {//定位权限开启
                            txLocation(context,listener);
                        } else {
                            Logger.i("oye", "定位权限没开");
                            listener.onLocationPermissionFail();
                        }
                    }
                });
    }

    /**
     * 腾讯定位
     */
    private static void txLocation(Context context, OnLocationListener listener) {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(20000);
        request.setRequestLevel(3);
        request.setAllowCache(true);
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        TencentLocationListener locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                // The listener unregisters itself after the first successful fix, so onLocated
                // fires at most once per call. Failed fixes only log and the updates keep coming
                // until the page is destroyed.
                if (error == TencentLocation.ERROR_OK) {
                    Logger.d("abc 定位成功 " + tencentLocation.toString() + " \n" + reason);
                    listener.onLocated(tencentLocation);
                    locationManager.removeUpdates(this);
                } else {
                    Logger.e("abc 定位失败");
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        };
        // The returned code is only logged below, with 0 treated as success. The destroy observer
        // is added whatever the code is.
        int error = locationManager.requestLocationUpdates(request, locationListener);
        // 页面销毁时注销监听，不再定位，也不再持有页面
        ((FragmentActivity) context).getLifecycle().addObserver(new LifecycleObserver() {
            // Each txLocation call adds its own observer, tied to its own listener, and all of
            // them run at ON_DESTROY.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                locationManager.removeUpdates(locationListener);
            }
        });
        if (error == 0) {
            Logger.d("abc 注册位置监听器成功");
        } else {
            Logger.d("abc 注册位置监听器失败");
        }
    }

    /**
     * onLocationPermissionFail runs when the permission request yields false. onLocated runs only
     * after a grant and a successful fix.
     */
    public interface OnLocationListener {
        void onLocated(TencentLocation tencentLocation);

        void onLocationPermissionFail();
    }
}
