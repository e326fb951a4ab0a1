/*
 * Runs the app's start path once and reports it. Robolectric creates the application, the launcher
 * activity is opened from the package's launch intent, and then the activity it starts is opened
 * and settled. That page's visible texts are printed depth first, and its decor view is drawn into
 * an ARGB_8888 bitmap written as a PNG. open builds an activity from any intent that names a
 * component; print walks the view tree.
 */
package com.belnofen.efaimaly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the app in its host against the stand-in server. Robolectric creates the App,
 * the launcher page that the manifest names runs, and the page it opens is printed with its visible
 * texts and saved as target/start.png. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // start() returns the address that is printed.
        System.out.println("server: " + StubServer.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity page = open(launch);
        System.out.println("launcher: " + page.getClass().getName());
        // The second page is whatever the launcher started; getNextStartedActivity must not be
        // null here.
        page = open(shadowOf(app).getNextStartedActivity());
        TestUtil.settle();
        System.out.println("page: " + page.getClass().getName());
        print(page.getWindow().getDecorView());
        View decor = page.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor must already have been laid
        // out by setup and settle.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void print(View view) {
        // A hidden view also hides its whole subtree from the listing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in parentheses; a missing hint gives "(null)",
            // which is skipped, while an empty hint prints "()".
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!"(null)".equals(shown)) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
