// Stand-in for com.tencent.map.geolocation.TencentLocationManager (Tencent location SDK and its service,
// served by no registry). Like an emulator's geo fix: a run sets the fix with setFix, and listeners get it
// with ERROR_OK on the main looper; while no fix is set nothing is delivered.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TencentLocationManager {

    private static final TencentLocationManager INSTANCE = new TencentLocationManager();
    private static volatile TencentLocation sFix;

    private final List<TencentLocationListener> mListeners = new CopyOnWriteArrayList<>();

    public static TencentLocationManager getInstance(Context context) {
        // The context goes unused here.
        return INSTANCE;
    }

    /** Sets the device's fix (null: none) and delivers it to the listeners registered. */
    public static void setFix(TencentLocation fix) {
        sFix = fix;
        for (TencentLocationListener listener : INSTANCE.mListeners) {
            INSTANCE.deliver(listener);
        }
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        mListeners.add(listener);
        deliver(listener);
        // Always 0 here; the SDK returns nonzero codes when setup fails.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        mListeners.remove(listener);
    }

    private void deliver(final TencentLocationListener listener) {
        final TencentLocation fix = sFix;
        if (fix == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // skipped when the listener was removed meanwhile
                if (mListeners.contains(listener)) {
                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "ok");
                }
            }
        });
    }
}
