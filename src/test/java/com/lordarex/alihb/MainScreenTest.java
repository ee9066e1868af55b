/*
 * Tests the main screen's grab area. When a round has started it shows the grab-now text and opens
 * the pool detail for round 201. When the server's started rounds are given status 1, it shows a
 * countdown to a later round instead. setStartedRoundsStatus changes the server's round objects
 * through reflection, and the finally block sets them back to status 0.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordarex.alihb.activity.MainActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualRedpaperPollDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Date;

public class MainScreenTest extends ServerTestBase {

    @Test
    public void startedRoundShowsGrabNowAndOpensIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grab text appears only after rounds load asynchronously, so the test waits for it
        // before checking the countdown is hidden.
        await(() -> "开抢中，点击立抢".equals(text(main, R.id.tv_grab_desc)));
        assertEquals(View.GONE, main.findViewById(R.id.tv_countdown).getVisibility());
        assertEquals("流量池", text(main, R.id.tv_top_descript));
        main.findViewById(R.id.ll_grab).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WXVirtualRedpaperPollDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(201, detail.getLongExtra("INTENT_VRID", 0));
    }

    @Test
    public void futureRoundShowsCountdownWhenStartedOnesAreGone() throws Exception {
        // Status 1 is set only on rounds that have already started, which leaves a future round
        // for the screen to count down to.
        setStartedRoundsStatus(1);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> main.findViewById(R.id.tv_countdown).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, main.findViewById(R.id.tv_grab_desc).getVisibility());
            assertEquals("流量池倒计时", text(main, R.id.tv_top_descript));
            // The countdown must read 00:MM:SS with minutes 00 to 29, as [0-2]\d allows; the
            // actual text is the failure message.
            assertTrue(text(main, R.id.tv_countdown), text(main, R.id.tv_countdown).matches("00:[0-2]\\d:\\d\\d"));
        } finally {
            setStartedRoundsStatus(0);
        }
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Walks serverList("rounds") and reads the private startTime and vrstatus fields by
     * reflection; getDeclaredField finds them only if the round's own class declares them. Only
     * rounds whose startTime is at or before now get the new status, so future rounds stay
     * unchanged.
     */
    private static void setStartedRoundsStatus(int vrstatus) throws Exception {
        for (Object round : serverList("rounds")) {
            Field start = round.getClass().getDeclaredField("startTime");
            Field status = round.getClass().getDeclaredField("vrstatus");
            start.setAccessible(true);
            status.setAccessible(true);
            if (((Date) start.get(round)).getTime() <= System.currentTimeMillis()) {
                status.set(round, vrstatus);
            }
        }
    }
}
