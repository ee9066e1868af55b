/*
 * Drives the app's push entry points with a JSON round message and checks the notifications they
 * raise through Robolectric's notification manager. The first message raises one notification. Its
 * content intent opens MainActivity, which in turn starts the redpaper detail screen with the
 * message's vrid as an extra. After the shown notifications are cleared, the same vrid sent again
 * through either PushHelper or MiPushHelper raises nothing, while a different vrid raises one new
 * notification.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lordarex.alihb.activity.MainActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualAlipayRedpaperDetailActivity;
import com.lordarex.libpush.PushHelper;
import com.lordarex.mipush.MiPushHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class PushTest extends ServerTestBase {

    /**
     * Message template whose %d takes the vrid; the start time lies far in the future, so the
     * round is never already running when the push arrives.
     */
    private static final String MESSAGE = "{\"vrid\":%d,\"vrtype\":0,\"vrstatus\":0,\"title\":\"整点流量\","
            + "\"startTime\":\"2030-01-01 12:00:00\"}";

    @Test
    public void newVridGivesOneNotificationThatOpensItsRedpaper() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        PushHelper.handleMessage(String.format(MESSAGE, 102));
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());

        // The notification holds a PendingIntent; its shadow gives back the Intent it wraps, which
        // the test can then launch by hand.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so any forwarding
        // MainActivity does on launch has happened before the next started activity is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WXVirtualAlipayRedpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getLongExtra("INTENT_VRID", 0));

        // Clearing here makes the later counts reflect only notifications raised after this point;
        // otherwise the first notification would still be counted and the zero check could never
        // pass.
        nm.cancelAll();
        PushHelper.handleMessage(String.format(MESSAGE, 102));
        // Sending the repeat through both helpers checks that a vrid already notified is
        // suppressed whichever push channel delivers it.
        MiPushHelper.handleMessage(String.format(MESSAGE, 102));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // A vrid not seen before (101 rather than 102) must raise exactly one fresh notification.
        MiPushHelper.handleMessage(String.format(MESSAGE, 101));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }
}
