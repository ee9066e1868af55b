/*
 * Tests the pool detail screen for type-6 rounds. Joining before the start costs 100 coins, and a
 * grab after the start adds the grabbed amount. Joining after a popup login with no balance ends
 * in a cancelled recharge, a grab by a user who did not join is refused, and a pool with zero
 * amounts shows a 0% share. open builds the screen straight from INTENT_VRID, pool also waits for
 * it to load, and tap idles the main looper and clicks a view in the latest dialog.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lordarex.alihb.activity.virtual.WXVirtualGrabedRedpaperDetailActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualRedpaperPollDetailActivity;
import com.lordarex.rpaccount.account.activity.PopupLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PoolTest extends ServerTestBase {

    @Test
    public void joinWithBalanceBeforeStartThenGrabOnceStartedCredits() throws Exception {
        login();
        // Grabbing round 103 first gives the user a balance to join with.
        RedpaperTest.grab(RedpaperTest.screen(103, 0));
        int before = RedpaperTest.balance();
        WXVirtualRedpaperPollDetailActivity pool = pool(203);
        assertEquals("立即参与", join(pool));
        pool.findViewById(R.id.rp_poll_join).performClick();
        // Join opens a dialog whose share button confirms; the join label then changes once the
        // server accepts.
        tap(R.id.bn_share);
        await(() -> "去开抢".equals(join(pool)));
        // Joining took exactly 100 coins from the balance.
        assertEquals(before - 100, RedpaperTest.balance());
        pool.findViewById(R.id.rp_poll_join).performClick();
        // Before the start, another tap only shows a wait toast.
        assertEquals("开抢时间未到，请亲耐心等待哦~~", ShadowToast.getTextOfLatestToast());

        // startAt moves round 203's start to now on the server; advancing the main looper 11
        // seconds runs the screen's delayed tasks so it can show the started state.
        startAt(203, new Date());
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        await(() -> "开抢中".equals(text(pool, R.id.rp_poll_countdown)));
        pool.findViewById(R.id.rp_poll_join).performClick();
        tap(R.id.rd_grab_open);
        await(() -> shadowOf(pool).peekNextStartedActivity() != null);
        Intent grabbed = shadowOf(pool).getNextStartedActivity();
        assertEquals(WXVirtualGrabedRedpaperDetailActivity.class.getName(), grabbed.getComponent().getClassName());
        // The default 0 for a missing extra would fail the check that money is above 0.
        int money = grabbed.getIntExtra("INTENT_COINS", 0);
        assertTrue(money > 0);
        // The balance must equal the earlier amount minus the fee plus the grab: for example 150 −
        // 100 + 30 gives 80.
        assertEquals(before - 100 + money, RedpaperTest.balance());
    }

    @Test
    public void joinAfterPopupLoginWithoutBalanceRechargesAndEndsUnpaid() throws Exception {
        // Opened without a login, the pool starts the login popup for result at once.
        WXVirtualRedpaperPollDetailActivity pool = open(202);
        ShadowActivity.IntentForResult sent = shadowOf(pool).getNextStartedActivityForResult();
        PopupLoginActivity popup = Robolectric.buildActivity(PopupLoginActivity.class, sent.intent).setup().get();
        popup.findViewById(R.id.bt_login).performClick();
        await(popup::isFinishing);
        // The popup's result is handed back by hand, after which the screen reloads the round.
        shadowOf(pool).receiveResult(sent.intent, Activity.RESULT_OK, null);
        await(() -> pool.findViewById(R.id.bs_loading_hint).getVisibility() == View.GONE);
        pool.findViewById(R.id.rp_poll_join).performClick();
        tap(R.id.bn_share);
        // The new user has no coins, so joining leads to a recharge that ends cancelled; the
        // balance stays 0 and the button still offers to join.
        await(() -> "啊! 充值取消了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, RedpaperTest.balance());
        assertEquals("立即参与", join(pool));
    }

    @Test
    public void startedPoolRefusesTheGrabOfAUserWhoDidNotJoin() throws Exception {
        login();
        WXVirtualRedpaperPollDetailActivity pool = pool(201);
        pool.findViewById(R.id.rp_poll_join).performClick();
        Dialog dialog = tap(R.id.rd_grab_open);
        // The grab is refused with a toast, and the dialog's result text says the user did not
        // take part; no screen starts and no coins are added.
        await(() -> "抱歉，您没有权限参与本轮流量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您未参与本轮流量", ((TextView) dialog.findViewById(R.id.rd_grab_result)).getText().toString());
        assertNull(shadowOf(pool).getNextStartedActivity());
        assertEquals(0, RedpaperTest.balance());
    }

    @Test
    public void poolWithoutMoneyYetShowsItsShareAsZero() throws Exception {
        login();
        // setRound returns the value it replaced, so the finally block can restore both fields;
        // with both at 0 the hint must show a 0% share.
        Object total = setRound(202, "nTotalMoney", 0);
        Object money = setRound(202, "money", 0);
        try {
            assertTrue(text(pool(202), R.id.rp_poll_hint).contains("共发放0%流量池流量"));
        } finally {
            setRound(202, "nTotalMoney", total);
            setRound(202, "money", money);
        }
    }

    /** The pool screen as DownloadHelper.openRedpaperDetail opens a type-6 round, once loaded. */
    private static WXVirtualRedpaperPollDetailActivity pool(long vrid) throws Exception {
        WXVirtualRedpaperPollDetailActivity pool = open(vrid);
        await(() -> pool.findViewById(R.id.bs_loading_hint).getVisibility() == View.GONE);
        return pool;
    }

    private static WXVirtualRedpaperPollDetailActivity open(long vrid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXVirtualRedpaperPollDetailActivity.class)
                .putExtra("INTENT_VRID", vrid);
        return Robolectric.buildActivity(WXVirtualRedpaperPollDetailActivity.class, intent).setup().get();
    }

    /**
     * The main looper is idled first, so that a dialog posted by the previous click exists; the
     * dialog is returned for further checks.
     */
    private static Dialog tap(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    private static String join(WXVirtualRedpaperPollDetailActivity pool) {
        return text(pool, R.id.rp_poll_join);
    }

    private static String text(WXVirtualRedpaperPollDetailActivity pool, int id) {
        return ((TextView) pool.findViewById(id)).getText().toString();
    }
}
