// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions library, served by no registry):
// true when the app holds every permission, else it asks the activity for them and gives false.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
                // Gives false at once after asking; the library emits only once the user has
                // answered.
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
