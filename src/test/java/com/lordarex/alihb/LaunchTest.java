/*
 * Tests the launch path and some stored data. On a first launch AppStart opens the guide, whose
 * enter layout shows on page 4 and opens the main screen. On later launches a splash runs and then
 * passes the REDPAPER_DETAIL bundle to MainActivity. Other tests check that a Redpaper record
 * written through AppConfigManager can be read back, and that OptionsLoader keeps the options it
 * loaded before when the server answers with an empty file. That last test changes the files the
 * test server serves through reflection and restores them in a finally block.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.lordarex.alihb.activity.AppStart;
import com.lordarex.alihb.activity.GuideActivity;
import com.lordarex.alihb.activity.MainActivity;
import com.lordarex.alihb.application.AppConfigManager;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.alihb.data.Redpaper;
import com.lordarex.alihb.task.OptionsLoader;
import com.lordarex.server.RedpaperServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LaunchTest extends ServerTestBase {

    /**
     * Request path used as the key for the options file in the server's files map.
     */
    private static final String OPTIONS = "/alihb/configs/options.txt";

    @Test
    public void firstLaunchShowsGuideWhoseEnterButtonOpensMain() throws Exception {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        // With no earlier launch, AppStart goes to the guide.
        assertEquals(GuideActivity.class.getName(), nextScreen(start).getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View enter = guide.findViewById(R.id.guide_layout);
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(4);
        assertEquals(View.VISIBLE, enter.getVisibility());
        guide.findViewById(R.id.guide_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchOpensMainAfterSplashHandingOnRedpaper() throws Exception {
        // One launch is run first and its intent discarded, so that the launch below counts as a
        // later launch.
        nextScreen(Robolectric.buildActivity(AppStart.class).setup().get());
        Bundle redpaper = new Bundle();
        redpaper.putLong("INTENT_VRID", 101);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), AppStart.class)
                .putExtra("REDPAPER_DETAIL", redpaper);
        AppStart start = Robolectric.buildActivity(AppStart.class, launch).setup().get();
        // Nothing starts at once during the splash; idling the main looper for 3 seconds runs the
        // delayed start, whose intent carries the bundle with vrid 101.
        assertNull(nextScreen(start));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent main = nextScreen(start);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(101, main.getBundleExtra("REDPAPER_DETAIL").getLong("INTENT_VRID"));
        assertTrue(start.isFinishing());
    }

    @Test
    public void storedRedpaperRecordIsReadBack() {
        AppConfigManager config = WXConfigSingleton.getInstance().configManager;
        // Stores money 35 and a receive time of 123456789 ms; moveToLast reads the last row, and
        // both columns must come back as the same longs.
        config.insertRedpaper(new Redpaper(35, new Date(123456789L)));
        Cursor cursor = config.queryRedpapers();
        assertTrue(cursor.moveToLast());
        assertEquals(35, cursor.getLong(cursor.getColumnIndexOrThrow("money")));
        assertEquals(123456789L, cursor.getLong(cursor.getColumnIndexOrThrow("receiveTime")));
        cursor.close();
    }

    @Test
    public void emptyOptionsAnswerKeepsTheOptionsLoadedBefore() throws Exception {
        // The first run loads the options the server holds, setting the baseline vipCoins of 15.
        new OptionsLoader().run();
        assertEquals(15, WXConfigSingleton.getInstance().configManager.getConfig().vipCoins);
        // Reflection reads the private field data of RedpaperServer, a JsonObject whose files
        // object maps request paths to file paths.
        Field data = RedpaperServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject files = ((JsonObject) data.get(server)).getAsJsonObject("files");
        String served = files.get(OPTIONS).getAsString();
        File empty = File.createTempFile("options", ".txt");
        // Paths in that map are relative to the absolute stubs directory, so the temp file is
        // relativized against it; the finally block restores the old path and deletes the temp
        // file even if the loader throws.
        files.addProperty(OPTIONS, new File("stubs").getAbsoluteFile().toPath().relativize(empty.toPath()).toString());
        try {
            new OptionsLoader().run();
        } finally {
            files.addProperty(OPTIONS, served);
            empty.delete();
        }
        // The empty answer left vipCoins at 15, so the loaded options were not replaced.
        assertEquals(15, WXConfigSingleton.getInstance().configManager.getConfig().vipCoins);
    }

    /**
     * Takes the next started intent off the queue, or null if nothing has started.
     */
    private static Intent nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
