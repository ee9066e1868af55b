/*
 * Resolves the app's launcher activity through the package manager and shows it with the
 * in-process server running. If that activity starts another one, it follows that one hop and
 * shows the second activity instead. It then draws the window's decor view into a bitmap written
 * as a PNG and prints every non-empty visible text in the view tree.
 */
package com.lordarex.alihb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start (not part of the test run): launches the manifest's launcher activity with
 * the server replacement, follows the screen it opens, saves target/start.png and prints the texts
 * shown.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        // Limits the MAIN/LAUNCHER query to the app's own package, so only its launcher activity
        // can match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.lordarex.alihb");
        // Takes the first match; if the manifest declares no launcher activity, get(0) throws.
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity activity = show(Class.forName(launcher).asSubclass(Activity.class), null);
        // Follows at most one redirect, which is enough when the launcher first opens a splash
        // screen and then forwards to the real one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = show(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out with a size; createBitmap throws on a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, since FileOutputStream does not create missing
        // directories.
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen: " + activity.getClass().getName() + " (target/start.png)");
        printTexts(root);
    }

    /**
     * Builds the activity and lets it settle for about two seconds of real time. Each pass idles
     * the main looper by 100 ms of simulated time and sleeps 50 ms, so that responses from request
     * threads can post back. A final 4-second idle then runs any delayed work still pending, such
     * as timers or animations.
     */
    private static Activity show(Class<? extends Activity> cls, Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(Duration.ofSeconds(4).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        return controller.get();
    }

    private static void printTexts(View view) {
        // Hidden subtrees, whether INVISIBLE or GONE, are skipped entirely, so only what the
        // screenshot shows is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels are printed as well; empty
        // texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Visits children depth-first, in the order the layout draws them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
