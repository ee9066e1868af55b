/*
 * End-to-end tests of the redpaper detail screen against the in-process server. They cover the
 * path from the round list to the detail screen, through the grab dialog, to the grabbed detail
 * and the list of users who grabbed. They also cover a second grab that the server refuses, a
 * logout made on another screen, a round that has not started, a grab just as the countdown ends,
 * and a VIP-only round. The helpers open a detail screen and wait until it has loaded, tap the
 * grab and open buttons and return the screen that opens next, and read the balance straight from
 * the server.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lordarex.alihb.activity.AdsActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualAlipayRedpaperDetailActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualGrabedRedpaperDetailActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualNormalAlipayRedpaperListActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualRedpaperUsersListActivity;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.activity.PopupLoginActivity;
import com.lordarex.rpaccount.account.activity.RedpaperDetailActivity;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.lordarex.rpaccount.account.task.auth.GetRpAccountTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RedpaperTest extends ServerTestBase {

    @Test
    public void listTapOpensDetailWhoseGrabCreditsAndShowsGrabbedDetailAndUsers() throws Exception {
        login();
        WXVirtualNormalAlipayRedpaperListActivity list =
                Robolectric.buildActivity(WXVirtualNormalAlipayRedpaperListActivity.class).setup().get();
        ListView rounds = (ListView) list.findViewById(android.R.id.list);
        // The list loads over a real request thread, so the test waits until all three rounds the
        // server offers are in the adapter.
        await(() -> rounds.getAdapter() != null && rounds.getAdapter().getCount() == 3);
        assertEquals("普通流量", ((TextView) rounds.getAdapter().getView(0, null, rounds)
                .findViewById(R.id.tv_app_title)).getText().toString());
        // The third row is round 102, the same round the other tests treat as not yet started.
        assertEquals(102L, (long) ((VirtualRedpaper) rounds.getItemAtPosition(2)).getVrid());
        rounds.performItemClick(null, 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(WXVirtualAlipayRedpaperDetailActivity.class.getName(), opened.getComponent().getClassName());

        // The detail screen is opened with exactly the intent the list built, so this checks that
        // the list's extras are enough for it to load.
        Intent result = grab(screen(opened));
        assertEquals(WXVirtualGrabedRedpaperDetailActivity.class.getName(), result.getComponent().getClassName());
        // The balance is fetched from the server rather than read from the UI, so a positive value
        // shows the grab was really credited.
        int money = balance();
        assertTrue(money > 0);
        WXVirtualGrabedRedpaperDetailActivity grabbed =
                Robolectric.buildActivity(WXVirtualGrabedRedpaperDetailActivity.class, result).setup().get();
        assertEquals(AmountFormat.formatTenths(money), text(grabbed, R.id.rd_money));
        grabbed.onRedpaperUsersClick(null);
        WXVirtualRedpaperUsersListActivity users = Robolectric.buildActivity(
                WXVirtualRedpaperUsersListActivity.class, shadowOf(grabbed).getNextStartedActivity()).setup().get();
        // The users list reports its grab status only once it has loaded, so the test waits for
        // the status text to begin with "已有".
        await(() -> text(users, R.id.grab_status).startsWith("已有"));
        ListView grabbers = (ListView) users.findViewById(R.id.usersListView);
        // The current user is expected in the second-to-last row, so this depends on the order in
        // which the server returns grabbers.
        View mine = grabbers.getAdapter().getView(grabbers.getAdapter().getCount() - 2, null, grabbers);
        assertEquals(AccountManager.getInstance().getAccount().getNickname(), text(mine, R.id.rp_grab_user_name));
        assertEquals(AmountFormat.formatTenths(money), text(mine, R.id.rp_grab_user_money));
    }

    @Test
    public void secondGrabIsRefusedByServerAndOpensUsersList() throws Exception {
        login();
        // Both screens are loaded before either grab, so the second screen still offers the grab
        // and the refusal must come from the server.
        WXVirtualAlipayRedpaperDetailActivity first = screen(101, 0);
        WXVirtualAlipayRedpaperDetailActivity second = screen(101, 0);
        grab(first);
        int money = balance();
        Intent result = grab(second);
        assertEquals(WXVirtualRedpaperUsersListActivity.class.getName(), result.getComponent().getClassName());
        // A refused grab opens the users list with zero coins, and the balance check below
        // confirms nothing more was credited.
        assertEquals(0, result.getIntExtra("INTENT_COINS", -1));
        assertEquals(money, balance());
    }

    @Test
    public void openTappedAfterLogoutElsewhereAsksForLogin() throws Exception {
        login();
        WXVirtualAlipayRedpaperDetailActivity detail = screen(101, 0);
        // The logout happens on the profile screen while the detail screen stays open, so only the
        // grab request can discover that the session has ended.
        logoutInProfile();
        assertEquals(PopupLoginActivity.class.getName(), grab(detail).getComponent().getClassName());
    }

    @Test
    public void futureRoundCountsDownAndSendsNoGrab() throws Exception {
        login();
        WXVirtualAlipayRedpaperDetailActivity detail = screen(102, 0);
        // Advances the main looper's clock by one second so that the countdown ticks at least once
        // before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(text(detail, R.id.rp_keyword), text(detail, R.id.rp_keyword).matches("00:5\\d:\\d\\d"));
        detail.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The not-started toast, together with the missing dialog, shows that tapping the button
        // sent no grab.
        assertEquals("开抢时间未到，请亲耐心等待哦~~", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void grabAsTheCountdownEndsIsAccepted() throws Exception {
        login();
        long ms;
        // Early in a second, so that the round starts later within it.
        while ((ms = System.currentTimeMillis() % 1000) < 100 || ms > 300) {
            Thread.sleep(5);
        }
        // Truncates now to whole seconds and adds 999 ms, so the round starts at the end of the
        // current second; for example, now = 12:00:00.150 gives a start of 12:00:00.999. The wait
        // loop above keeps that 700 to 900 ms ahead of the clock. The previous start is kept so
        // that the finally block can restore it for the other tests.
        Date seeded = startAt(102, new Date(System.currentTimeMillis() / 1000 * 1000 + 999));
        try {
            WXVirtualAlipayRedpaperDetailActivity detail = screen(102, 0);
            // Even though the start still lies a fraction of a second ahead, the screen must
            // already show the in-progress label, and the grab must be accepted.
            assertEquals("开抢中", text(detail, R.id.rp_keyword));
            assertEquals(WXVirtualGrabedRedpaperDetailActivity.class.getName(), grab(detail).getComponent().getClassName());
        } finally {
            startAt(102, seeded);
        }
    }

    @Test
    public void vipRoundSendsUserWithoutVipToCoins() throws Exception {
        login();
        // vrtype 1 marks a VIP round; a freshly logged-in user has no VIP, so the tap must lead to
        // AdsActivity and not to the grab dialog.
        WXVirtualAlipayRedpaperDetailActivity detail = screen(111, 1);
        detail.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开通VIP才能抢哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(AdsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The detail screen of a round, opened with the bundle the app builds, once loaded. */
    static WXVirtualAlipayRedpaperDetailActivity screen(long vrid, int vrtype) throws Exception {
        // Builds the round locally with status 0 and a start of now, only to fill the bundle
        // through the app's own toBundle(), so the intent matches what the app would send.
        VirtualRedpaper round = new VirtualRedpaper();
        round.setVrid(vrid);
        round.setVrtype(vrtype);
        round.setVrstatus(0);
        round.setStartTime(new Date());
        return screen(new Intent(RuntimeEnvironment.getApplication(), WXVirtualAlipayRedpaperDetailActivity.class)
                .putExtras(RedpaperDetailActivity.toBundle(round)));
    }

    private static WXVirtualAlipayRedpaperDetailActivity screen(Intent intent) throws Exception {
        WXVirtualAlipayRedpaperDetailActivity detail =
                Robolectric.buildActivity(WXVirtualAlipayRedpaperDetailActivity.class, intent).setup().get();
        // The screen is ready once the loading hint is GONE; callers read its texts and tap its
        // buttons only after this point.
        await(() -> detail.findViewById(R.id.bs_loading_hint).getVisibility() == View.GONE);
        return detail;
    }

    /** Taps the grab button and the dialog's open button; returns the screen the answer opens. */
    static Intent grab(Activity detail) throws Exception {
        detail.findViewById(R.id.tv_start).performClick();
        // Runs the work posted by the click so that the grab dialog is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the click produced a dialog; for a round that has not started, or a VIP round,
        // getLatestDialog() returns null, which is why those tests tap the button directly instead
        // of calling this helper.
        ShadowDialog.getLatestDialog().findViewById(R.id.rd_grab_open).performClick();
        // Peeking leaves the started intent in place, so the following get still returns and
        // consumes it.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    /** The logged-in user's balance as the server now holds it. */
    static int balance() {
        // Runs the account request synchronously; any error fails the test, and the balance is
        // read from the RPAccount response.
        return ((RPAccount) new GetRpAccountTask(null) {
            public void onDataReceived(Object data) { }
            protected void handleError(RequestError error) { throw new AssertionError(error.toString()); }
            protected void showLoading(boolean loading) { }
        }.executeBlocking().getData()).getMoney();
    }

    private static String text(Activity activity, int id) {
        // Searches from the activity's content view so the same lookup also works on a list row
        // through the overload below.
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
