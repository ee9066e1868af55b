/*
 * Tests the round types that open through different paths. A company round opens from the main
 * screen's floating entry, a guess round allows one guess, a force-install round and a festival
 * round only lead on after an app is installed or a share is made, and the fresh-user red paper
 * pops up on the main screen. Shared helpers: tap finds a round by vrid in a list screen and
 * clicks it, opened takes the next started intent and checks its class and INTENT_VRID, and detail
 * builds that screen and waits until its loading hint is gone. Grabbing and balance reads are done
 * through RedpaperTest.grab and RedpaperTest.balance.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lordarex.alihb.activity.MainActivity;
import com.lordarex.alihb.activity.virtual.VirtualForceShareActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualCompanyAlipayRedpaperListActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualCompanyRedpaperDetailActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualForceInstallActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualFreshGrabUsersListActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualGuessRedpaperDetailActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualGuessRedpaperListActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualRedpaperUsersListActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailVariantsTest extends ServerTestBase {

    @Test
    public void companyRoundFromFloatingEntryGrabCreditsAccount() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The floating entry becomes visible only after data arrives asynchronously, so the test
        // waits before clicking it.
        await(() -> main.findViewById(R.id.tv_floating).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_floating).performClick();
        Intent opened = opened(main, WXVirtualCompanyRedpaperDetailActivity.class, 121);
        // grab returns the intent that the detail screen starts after a grab; its INTENT_COINS
        // must equal the balance read from the server afterwards.
        Intent result = RedpaperTest.grab(detail(WXVirtualCompanyRedpaperDetailActivity.class, opened));
        assertEquals(WXVirtualRedpaperUsersListActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(RedpaperTest.balance() > 0);
        assertEquals(RedpaperTest.balance(), result.getIntExtra("INTENT_COINS", -1));
    }

    @Test
    public void guessRoundGuessesOnceThenShowsResultDialog() throws Exception {
        login();
        Intent opened = tap(WXVirtualGuessRedpaperListActivity.class, 151, WXVirtualGuessRedpaperDetailActivity.class);
        WXVirtualGuessRedpaperDetailActivity guess = detail(WXVirtualGuessRedpaperDetailActivity.class, opened);
        Intent result = RedpaperTest.grab(guess);
        assertEquals(RedpaperTest.balance(), result.getIntExtra("INTENT_COINS", -1));

        // A second start after the grab is refused: the result dialog shows the no-more-guesses
        // text with its open button hidden, and the users link still opens the list for round 151.
        guess.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("不能猜了，下次再努力", text(dialog.findViewById(R.id.rd_grab_result)));
        assertEquals(View.GONE, dialog.findViewById(R.id.rd_grab_open).getVisibility());
        dialog.findViewById(R.id.rd_grab_users).performClick();
        Intent users = shadowOf(guess).getNextStartedActivity();
        assertEquals(WXVirtualRedpaperUsersListActivity.class.getName(), users.getComponent().getClassName());
        assertEquals(151, users.getLongExtra("INTENT_VRID", 0));
    }

    @Test
    public void forceInstallRoundOpensDetailOnceAppIsInstalled() throws Exception {
        // No login is done here; tapping round 122 in the company Alipay list opens the
        // force-install screen first.
        Intent opened = tap(WXVirtualCompanyAlipayRedpaperListActivity.class, 122, WXVirtualForceInstallActivity.class);
        ActivityController<WXVirtualForceInstallActivity> install =
                Robolectric.buildActivity(WXVirtualForceInstallActivity.class, opened).setup();
        assertEquals("企业赞助", text(install.get().findViewById(R.id.tv_install_desc)));
        // While the company app is not installed, the screen starts nothing.
        assertNull(shadowOf(install.get()).getNextStartedActivity());

        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.lordarex.demo.company";
        launcher.activityInfo.name = "com.lordarex.demo.company.Main";
        // Registering a launcher activity for the package makes it look installed, so on the next
        // resume the screen opens company detail 122 and finishes itself.
        shadowOf(install.get().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(launcher.activityInfo.packageName), launcher);
        install.pause().resume();
        opened(install.get(), WXVirtualCompanyRedpaperDetailActivity.class, 122);
        assertTrue(install.get().isFinishing());
    }

    @Test
    public void festivalRoundAsksForShareThenOpensDetailOnResume() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The festival label switches to the grab-now text once a started round has loaded.
        await(() -> "开抢中，点击立抢".equals(text(main.findViewById(R.id.tv_festival_state))));
        main.findViewById(R.id.ll_festival).performClick();
        Intent opened = opened(main, VirtualForceShareActivity.class, 141);
        ActivityController<VirtualForceShareActivity> share =
                Robolectric.buildActivity(VirtualForceShareActivity.class, opened).setup();
        // A resume before any share must not open the detail screen.
        share.pause().resume();
        assertNull(shadowOf(share.get()).getNextStartedActivity());

        // The share click gets a null view; after the looper runs and the screen resumes, detail
        // 141 opens and the share-success toast shows.
        share.get().onWeixinShareClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        share.pause().resume();
        opened(share.get(), WXVirtualCompanyRedpaperDetailActivity.class, 141);
        assertEquals("分享成功，正在进入流量详情页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newUsersFreshRedpaperCreditsAccountAndListsFreshGrabbers() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After login the main screen opens the fresh red paper dialog without any click, and the
        // test waits for that dialog.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rd_grab_open).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so polling does not use it up
        // before getNextStartedActivity takes it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WXVirtualFreshGrabUsersListActivity.class.getName(), opened.getComponent().getClassName());
        int money = RedpaperTest.balance();
        assertTrue(money > 0);
        assertEquals(money, opened.getIntExtra("INTENT_COINS", -1));
        // The income label ends with the new balance in the form that formatTenths gives, so the
        // screen reflects the credit.
        assertTrue(text(main.findViewById(R.id.tv_income)).endsWith(AmountFormat.formatTenths(money)));

        WXVirtualFreshGrabUsersListActivity users =
                Robolectric.buildActivity(WXVirtualFreshGrabUsersListActivity.class, opened).setup().get();
        // The status line starts with its fixed prefix only once the grabbers have loaded; the
        // current user is expected in row 0.
        await(() -> text(users.findViewById(R.id.grab_status)).startsWith("共"));
        ListView grabbers = (ListView) users.findViewById(R.id.usersListView);
        assertEquals(AccountManager.getInstance().getAccount().getNickname(),
                text(grabbers.getAdapter().getView(0, null, grabbers).findViewById(R.id.rp_grab_user_name)));
    }

    /** Taps the round vrid in a redpaper list screen; returns the screen the tap opens. */
    private static Intent tap(Class<? extends Activity> listClass, long vrid, Class<?> screen) throws Exception {
        Activity list = Robolectric.buildActivity(listClass).setup().get();
        ListView rounds = (ListView) list.findViewById(android.R.id.list);
        await(() -> position(rounds, vrid) >= 0);
        // position is computed again after the wait, because the adapter may only exist from that
        // point; a null view is enough for the list's item click.
        rounds.performItemClick(null, position(rounds, vrid), 0);
        return opened(list, screen, vrid);
    }

    /**
     * Scans the adapter for a VirtualRedpaper whose vrid matches and skips items of any other
     * type. It returns -1 while the adapter is null or has no match, which lets await poll until
     * the list loads.
     */
    private static int position(ListView rounds, long vrid) {
        for (int i = 0; rounds.getAdapter() != null && i < rounds.getAdapter().getCount(); i++) {
            Object item = rounds.getItemAtPosition(i);
            if (item instanceof VirtualRedpaper && ((VirtualRedpaper) item).getVrid() == vrid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the next started intent off the shadow's queue and checks both its target class and
     * its INTENT_VRID; a missing extra reads as 0, so it fails for any non-zero vrid.
     */
    private static Intent opened(Activity from, Class<?> screen, long vrid) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(vrid, intent.getLongExtra("INTENT_VRID", 0));
        return intent;
    }

    /**
     * The round counts as loaded once bs_loading_hint is GONE; every detail screen used with this
     * helper has that view.
     */
    private static <T extends Activity> T detail(Class<T> screen, Intent intent) throws Exception {
        T detail = Robolectric.buildActivity(screen, intent).setup().get();
        await(() -> detail.findViewById(R.id.bs_loading_hint).getVisibility() == View.GONE);
        return detail;
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
