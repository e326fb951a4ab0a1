package com.belnofen.efaimaly;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.model.bean.UserInfoBean;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Waits for the app's requests: counts the work on Rx's io threads and runs the main looper
 * until none is left.
 */
public class TestUtil {

    /**
     * Io tasks that have been scheduled and have not yet finished, across all workers. It is
     * static, so one count spans every test in the JVM.
     */
    private static final AtomicInteger BUSY = new AtomicInteger();

    /**
     * Counts the io work from the start of each test (TestApp calls it before the app starts).
     */
    static void watchRequests() {
        // Each test's TestApp sets this again. The new handler replaces the old one, so the
        // wrappers never stack.
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        // Counted when scheduled, not when run, so a delayed task keeps settle()
                        // waiting until it has actually run.
                        BUSY.incrementAndGet();
                        return worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                // In finally, so a task that throws still lowers the count.
                                BUSY.decrementAndGet();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    /**
     * Runs the main looper until no request is under way, then 160 ms on for delayed toasts.
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Waits about 8 s at most. After that it moves on even if requests are still under way.
        long end = System.currentTimeMillis() + 8000;
        do {
            main.idle();
            // Both checks are needed: the count can reach 0 while the reply's callback is still
            // queued on the main looper.
            if (BUSY.get() == 0 && main.isIdle()) {
                break;
            }
            try {
                // Gives the io threads time to progress. The main looper only runs when idle() is
                // called here.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        // Runs tasks posted up to 160 ms ahead. This happens after the loop whether or not it
        // timed out.
        main.idleFor(Duration.ofMillis(160));
    }

    /**
     * Waits until no request is under way, the main looper left paused with their replies queued.
     */
    public static void awaitRequests() throws InterruptedException {
        // 800 x 10 ms gives up after about 8 s, as settle() does. It never runs the main looper.
        for (int i = 0; i < 800 && BUSY.get() > 0; i++) {
            Thread.sleep(10);
        }
    }

    /**
     * The text of the latest toast (Toaster's MyToast has its own view), or null.
     */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }

    /**
     * Logs the member in as LoginPresenter does: the kept user (id and token) and the login flag.
     */
    public static void login(String id, String token) {
        // Only member_id and token are set from here. The other fields stay as Gson leaves them.
        CMemoryData.setUserInfo(new Gson().fromJson("{\"member_id\":\"" + id + "\",\"token\":\"" + token + "\"}", UserInfoBean.class));
        CPersisData.setIsLogin(true);
    }
}
