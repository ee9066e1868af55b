package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lordarex.alihb.activity.AdsActivity;
import com.lordarex.alihb.activity.VipSettingActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualRedpaperAppTaskActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.apptask.AppTaskDownloadWebActivity;
import com.lordarex.libmars.utils.DateUtils;
import com.lordarex.rpaccount.account.activity.PopupLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class VipAndCoinsTest extends ServerTestBase {

    private static final String READER = "com.lordarex.demo.reader";

    @Test
    public void appTasksEarnCoinsOnceThenVipOpensWithDeadline() throws Exception {
        login();
        install(READER);
        install("com.lordarex.demo.weather");
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        // A newly registered user starts with 0 coins, so buying VIP must first fail with the
        // not-enough-coins toast.
        await(() -> "0".equals(text(ads, R.id.ads_value)));
        ads.findViewById(R.id.ads_btn).performClick();
        awaitToast("金币不足，再赚点金币吧~");

        ListFragment tasks = taskList(ads);
        tap(tasks, 0);
        // The first task pays 10 coins and launches the installed app's package.
        await(() -> "10".equals(text(ads, R.id.ads_value)));
        assertEquals(READER, shadowOf(ads).getNextStartedActivity().getPackage());
        tap(tasks, 0);
        // Tapping the same task again must be refused with the already-claimed toast and must
        // leave the coins at 10.
        awaitToast("该任务已领取过金币");
        tap(tasks, 1);
        // The second task raises the total from 10 to 15, so it pays 5.
        await(() -> "15".equals(text(ads, R.id.ads_value)));

        ads.findViewById(R.id.ads_btn).performClick();
        // A successful purchase finishes AdsActivity; the test waits for that before reading the
        // success toast.
        await(ads::isFinishing);
        assertEquals("VIP功能开启成功！", ShadowToast.getTextOfLatestToast());
        VipSettingActivity vip = Robolectric.buildActivity(VipSettingActivity.class).setup().get();
        // The deadline is 30 days from now; 30 * 24 * 3600 * 1000L = 2,592,000,000 ms, which is
        // larger than Integer.MAX_VALUE (2,147,483,647), so the long literal keeps the product
        // from overflowing.
        assertEquals(DateUtils.formatDate(System.currentTimeMillis() + 30 * 24 * 3600 * 1000L),
                text(vip, R.id.tv_vip_deadline));
        // The settings screen shows a coin balance of 0 after the purchase.
        assertEquals("0", text(vip, R.id.rp_coins));
        vip.findViewById(R.id.sb_notification).performClick();
        // A fresh activity is built so that the switch shows the stored state rather than the
        // state of the view that was clicked.
        vip = Robolectric.buildActivity(VipSettingActivity.class).setup().get();
        assertFalse(((CompoundButton) vip.findViewById(R.id.sb_notification)).isChecked());
    }

    @Test
    public void vipAndCoinsShownAreThoseOfTheAccountLoggedIn() throws Exception {
        login();
        install(READER);
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        tap(taskList(ads), 0);
        await(() -> "10".equals(text(ads, R.id.ads_value)));
        WXConfigSingleton.getInstance().enableVip(); // as a detail screen keeps a VIP wallet it loads
        logoutInProfile();
        // After logging out, the settings screen must not show the previous account's coins.
        assertEquals("0", text(Robolectric.buildActivity(VipSettingActivity.class).setup().get(), R.id.rp_coins));
        login();
        assertEquals("0", text(Robolectric.buildActivity(VipSettingActivity.class).setup().get(), R.id.rp_coins));
        AdsActivity other = Robolectric.buildActivity(AdsActivity.class).setup().get();
        // The buy button is still visible for the new account even though VIP was enabled on the
        // shared config above, and buying fails for lack of coins.
        assertEquals(View.VISIBLE, other.findViewById(R.id.ads_btn).getVisibility());
        other.findViewById(R.id.ads_btn).performClick();
        awaitToast("金币不足，再赚点金币吧~");
    }

    @Test
    public void vipAsksForLoginFirst() {
        // No user is logged in here, because the base class logs out before every test.
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        ads.findViewById(R.id.ads_btn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The login screen is started for a result, so it is read from the started-for-result
        // queue rather than the plain one.
        assertEquals(PopupLoginActivity.class.getName(),
                shadowOf(ads).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void redpaperAppTaskTapOpensItsDownloadPage() throws Exception {
        WXVirtualRedpaperAppTaskActivity screen =
                Robolectric.buildActivity(WXVirtualRedpaperAppTaskActivity.class).setup().get();
        // This screen is opened without a login, and tapping the first task is expected to open
        // the download page and not launch an app.
        tap(taskList(screen), 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppTaskDownloadWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("INTENT_APP_TASK").contains(READER));
    }

    private static ListFragment taskList(FragmentActivity activity) throws Exception {
        ListFragment list = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_app_tasks);
        // Tasks arrive through a request, so the test waits until the adapter exists and holds
        // both tasks.
        await(() -> list.getListAdapter() != null && list.getListAdapter().getCount() == 2);
        return list;
    }

    private static void tap(ListFragment list, int position) {
        ListView view = list.getListView();
        // Passes a freshly built row view and uses the position as both position and id, so the
        // screen's click listener receives the row it would receive from a real tap.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    /**
     * Registers a pkg.Main activity with a MAIN/LAUNCHER filter, so launcher queries to the
     * package manager treat the package as an installed, launchable app.
     */
    private static void install(String pkg) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private static void awaitToast(String text) throws Exception {
        // Toasts may appear only after a request returns, so the test polls the latest toast text
        // until it matches.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
