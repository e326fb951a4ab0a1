/*
 * Robolectric tests of the common managers: the event bus, the image loader, the image chooser and
 * the file cache. Each test gets its manager from a static accessor and checks visible effects:
 * delivered events and their thread, drawn pixels, started intents and their request codes,
 * toasts, and files on disk. TestUtil.settle is called after asynchronous steps and before the
 * assertions.
 */
package com.belnofen.common.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnofen.common.manager.cache.*;
import com.belnofen.common.manager.event.*;
import com.belnofen.common.manager.imagchoose.*;
import com.belnofen.common.manager.imageloader.*;
import com.belnofen.efaimaly.TestUtil;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest {

    /**
     * Marker events; Sub records each one it receives.
     */
    static class Posted implements IEvent {}

    static class Sticky implements IEvent {}

    /**
     * Subscriber that records events in arrival order, plus the thread that delivered the last
     * Posted.
     */
    static class Sub {
        List<Object> got = new ArrayList<>();
        Thread thread;

        @Subscribe
        public void on(Posted e) {
            got.add(e);
            thread = Thread.currentThread();
        }

        @Subscribe
        public void onSticky(Sticky e) {
            got.add(e);
        }
    }

    @Test
    public void busPostStickyUnregister() throws Exception {
        IBus bus = BusManager.getBus();
        Sub a = new Sub(), b = new Sub();
        bus.register(a);
        Posted e = new Posted();
        // Posting from a worker thread checks that delivery still happens on the main thread.
        Thread t = new Thread(() -> bus.post(e));
        t.start();
        t.join();
        Sticky s = new Sticky();
        // The sticky event is posted before b registers, so b can get it only by sticky replay
        // when it registers.
        bus.postSticky(s);
        TestUtil.settle();
        // The handler for a Posted sent from another thread ran on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), a.thread);
        bus.register(b);
        // After unregistering, a must miss the next post, so a.got keeps only e and s.
        bus.unregister(a);
        bus.post(new Posted());
        TestUtil.settle();
        assertEquals(List.of(e, s), a.got);
        assertEquals(s, b.got.get(0));
        // b's two events are the replayed Sticky followed by the final Posted.
        assertEquals(2, b.got.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void glideLoadsFileAsCircle() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        // A 40 by 20 red source; the circle result is expected to be 20 pixels wide, the shorter
        // side.
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView iv = new ImageView(RuntimeEnvironment.getApplication());
        iv.setLayoutParams(new ViewGroup.LayoutParams(40, 20));
        LoaderManager.getLoader().loadFile(iv, file, ILoader.Options.circleOptions());
        // Polls up to 250 times at 20 ms each, about 5 seconds, idling the main looper so the
        // loader can set the drawable.
        for (int i = 0; i < 250 && iv.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("Glide 3 needs --add-opens java.base/java.io=ALL-UNNAMED", iv.getDrawable());
        Bitmap bm = ((GlideBitmapDrawable) iv.getDrawable()).getBitmap();
        assertEquals(20, bm.getWidth());
        // The centre pixel (10, 10) of the 20 pixel result stays red, while corner (0, 0) lies
        // outside the circle and is transparent.
        assertEquals(Color.RED, bm.getPixel(10, 10));
        assertEquals(0, Color.alpha(bm.getPixel(0, 0)));
    }

    @Test
    public void chooserStartsPickerOrSaysDenied() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IChooseImg chooser = ChooseManager.getChooser();
        // Single choice starts ACTION_GET_CONTENT for a result with REQUEST_CODE_AVATAR, before
        // any permission has been granted.
        chooser.chooseSingle(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IChooseImg.REQUEST_CODE_AVATAR, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());

        // 多选和裁剪的结果按请求码分得开
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Multiple choice runs after the permissions are granted; its request code is then
        // compared with the crop request's.
        chooser.chooseMultiple(activity, 3);
        TestUtil.settle();
        int multiple = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        chooser.cropPicture(activity, "/a.png");
        assertNotEquals(multiple, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // With the camera denied, photograph shows the denial toast instead of starting a capture.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        chooser.photograph(activity);
        TestUtil.settle();
        assertEquals("您没有授权该权限，请在设置中打开授权", TestUtil.lastToast());
    }

    @Test
    public void cachePathsExistDeleteClear() throws Exception {
        Cache cache = CacheManager.getInstance().getImageInnerCache();
        File dir = cache.getDirectory();
        // The image cache directory sits directly inside the app's cache dir.
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), dir.getParentFile());
        String path = cache.getAbsolutePath("a.png");
        assertEquals(new File(dir, "a.png").getPath(), path);
        assertFalse(cache.exist("a.png"));
        // exist also sees a file created outside the cache API.
        new File(path).createNewFile();
        assertTrue(cache.exist("a.png"));
        // deleteCacheItem returns true when it has removed the file.
        assertTrue(cache.deleteCacheItem("a.png"));
        assertFalse(cache.exist("a.png"));
        new File(path).createNewFile();
        // clear removes the directory itself, not just the files in it.
        cache.clear();
        assertFalse(dir.exists());
    }
}
