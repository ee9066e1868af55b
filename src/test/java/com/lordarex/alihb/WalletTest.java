/*
 * Robolectric tests of the wallet, phone (fare) withdrawal, share and recharge screens against the
 * test server from ServerTestBase. Server state is prepared by running the app's own authenticated
 * tasks synchronously through run, which turns a RequestError into a test failure;
 * loginWithBalance and withdrawPhone are also used by WalletListsTest. Screens are built from the
 * Intents that other screens recorded, and results are handed back by hand with receiveResult.
 * Asynchronous loading is waited out with await on something visible, such as a balance text or a
 * row count.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lordarex.alihb.activity.AccountMoneyDetailActivity;
import com.lordarex.alihb.activity.AccountMoneyFareWithdrawActivity;
import com.lordarex.alihb.activity.virtual.WithdrawForceShareActivity;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.TaskResult;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.request.auth.MTGrabVirtualRedpaperParams;
import com.lordarex.rpaccount.account.request.auth.WithdrawMoneyPhoneParams;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.task.auth.AuthenticatedTask;
import com.lordarex.rpaccount.account.task.auth.GetRpAccountTask;
import com.lordarex.rpaccount.account.task.auth.GrabVirtualRedpaperTask;
import com.lordarex.rpaccount.account.task.auth.WithdrawPhoneTask;
import com.social.weixin.WXHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends ServerTestBase {

    /** Runs one of the app's authenticated tasks to its end and returns its data. */
    private static Object run(AuthenticatedTask task) {
        // executeBlocking hands the finished result straight back, so the anonymous task
        // subclasses below leave their callbacks empty.
        TaskResult result = task.executeBlocking();
        // A server or network error arrives as a RequestError result; failing with its text stops
        // the test at the call that went wrong rather than at a later assertion.
        if (result instanceof RequestError) {
            throw new AssertionError(result.toString());
        }
        return result.getData();
    }

    /**
     * Reads the balance from the server, not from any screen, so tests can check what a withdrawal
     * really charged.
     */
    private static int balance() {
        return ((RPAccount) run(new GetRpAccountTask(null) {
            public void onDataReceived(Object data) { }
            protected void handleError(RequestError error) { }
            protected void showLoading(boolean loading) { }
        })).getMoney();
    }

    /** Logs in and grabs round 103 (25000 for 5 grabbers) with the app's grab task; returns the balance. */
    static int loginWithBalance() throws Exception {
        login();
        GrabVirtualRedpaperTask grab = new GrabVirtualRedpaperTask(null) {
            public void onDataReceived(Object data) { }
            protected void handleError(RequestError error) { }
            protected void showLoading(boolean loading) { }
        };
        // The task builds its own params object; the round id, nickname and header are set on it
        // before it runs.
        MTGrabVirtualRedpaperParams params = (MTGrabVirtualRedpaperParams) grab.getParams();
        params.setVrid(103L);
        params.setNickname("钱包测试");
        params.setHeader("");
        run(grab);
        // The balance is read back from the server after the grab.
        return balance();
    }

    /**
     * Places a phone withdrawal of money (in balance units) through the server directly, without
     * the fare screen; a refused withdrawal fails the test through run.
     */
    static void withdrawPhone(int money) {
        WithdrawPhoneTask task = new WithdrawPhoneTask(null) {
            public void onDataReceived(Object data) { }
            protected void handleError(RequestError error) { }
            protected void showLoading(boolean loading) { }
        };
        WithdrawMoneyPhoneParams params = (WithdrawMoneyPhoneParams) task.getParams();
        params.setRealname("张三");
        params.setPhone("13812345678");
        params.setMoney(money);
        run(task);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void fillAndSubmit(AccountMoneyFareWithdrawActivity fare, String name, String phone, String check) {
        ((EditText) fare.findViewById(R.id.fare_name)).setText(name);
        ((EditText) fare.findViewById(R.id.fare_phonenum)).setText(phone);
        ((EditText) fare.findViewById(R.id.fare_phonenum_check)).setText(check);
        // Passes null as the clicked View; the fields are replaced on each call, so one screen can
        // be reused for several attempts.
        fare.onConfirmFareWithdrawClick(null);
    }

    private static AccountMoneyFareWithdrawActivity fareScreen(Intent intent) throws Exception {
        AccountMoneyFareWithdrawActivity fare = Robolectric.buildActivity(AccountMoneyFareWithdrawActivity.class, intent).setup().get();
        // The amount options arrive asynchronously; tests pick an option only once the fourth one
        // is shown.
        await(() -> fare.findViewById(R.id.wd_fare_radiobutton4).getVisibility() == View.VISIBLE);
        return fare;
    }

    private static int orders(ListView list) {
        // Returns 0 while no adapter is set, so await can poll it before the list has loaded;
        // footer views are left out of the count.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static TextView row(ListView list, int position, int id) {
        // getView with a null convertView inflates a fresh row from the current data.
        return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
    }

    @Test
    public void phoneWithdrawMakesAnOrderLowersTheBalanceAndShowsInThePagedList() throws Exception {
        int start = loginWithBalance();
        // Ten withdrawals of 300 lower the balance by 3000 and give ten orders; the wallet list is
        // expected to show exactly ten, with more to load once an eleventh exists.
        for (int i = 0; i < 10; i++) {
            withdrawPhone(300);
        }
        ActivityController<AccountMoneyDetailActivity> controller =
                Robolectric.buildActivity(AccountMoneyDetailActivity.class).setup();
        AccountMoneyDetailActivity wallet = controller.get();
        ListView list = wallet.findViewById(R.id.orderListView);
        // Waits for both the balance text, start − 3000, and ten order rows before acting.
        await(() -> text(wallet, R.id.my_money).equals(AmountFormat.formatTenths(start - 3000)) && orders(list) == 10);

        wallet.onWithdrawClick(null);
        ShadowActivity.IntentForResult request = shadowOf(wallet).getNextStartedActivityForResult();
        // The withdraw button starts the fare screen for a result, with request code 20001.
        assertEquals(20001, request.requestCode);
        // The wallet is paused while the fare screen runs and resumed after its result, and the
        // refreshed balance and list are awaited only after that resume.
        controller.pause();
        AccountMoneyFareWithdrawActivity fare = fareScreen(request.intent);
        assertEquals(AmountFormat.formatTenths(start - 3000), text(fare, R.id.fare_mymoney));
        // Option 2 costs 500: the balance goes from start − 3000 to start − 3500, and the new
        // order shows as 50.0 M.
        fare.findViewById(R.id.wd_fare_radiobutton2).performClick();
        fillAndSubmit(fare, "张三", "13812345678", "13812345678");
        await(fare::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(start - 3500, balance());

        // The fare screen's result code is fed back to the wallet by hand, since the two
        // activities were built separately.
        shadowOf(wallet).receiveResult(request.intent, shadowOf(fare).getResultCode(), null);
        controller.resume();
        await(() -> text(wallet, R.id.my_money).equals(AmountFormat.formatTenths(start - 3500))
                && row(list, 0, R.id.rp_withdraw_order_money).getText().toString().equals("50.0 M"));
        // Eleven orders now exist but the first page still holds ten, with the new order on top;
        // the footer offers to load more.
        assertEquals(10, orders(list));
        assertEquals("话费提现 已到账", row(list, 0, R.id.rp_withdraw_order_title).getText().toString());
        // Position 10 is the footer, one past the last order row.
        View footer = list.getAdapter().getView(10, null, list);
        assertEquals("点击加载更多", ((TextView) footer.findViewById(R.id.tv_footer_text)).getText().toString());
        footer.performClick();
        // Clicking the footer loads the remaining order, giving 11 rows; the footer view that was
        // clicked then shows empty text.
        await(() -> orders(list) == 11);
        assertEquals("", ((TextView) footer.findViewById(R.id.tv_footer_text)).getText().toString());

        // After success the fare screen started the share screen; it is built here from that
        // recorded Intent.
        Intent shareIntent = shadowOf(fare).getNextStartedActivity();
        ActivityController<WithdrawForceShareActivity> share =
                Robolectric.buildActivity(WithdrawForceShareActivity.class, shareIntent).setup();
        assertEquals("提现流量： 50.0 M", text(share.get(), R.id.wx_withdraw_money));
        share.get().onWeixinShareClick(null);
        // The text of the latest WeChat share must mention the withdrawn 50.0 M.
        assertTrue(WXHelper.getLastShare()[1].contains("提现50.0 M流量"));
        // Runs what has been posted to the main looper, so the share's completion is delivered
        // before the screen is paused and resumed.
        shadowOf(Looper.getMainLooper()).idle();
        // Returning to the screen after the share, by pause then resume, is what makes it finish
        // with the success toast.
        share.pause().resume();
        assertTrue(share.get().isFinishing());
        assertEquals("分享成功，提现审核加速中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fareFormRefusesEachWrongInputWithItsMessage() throws Exception {
        login();
        // MY_MONEY gives the screen a balance of 400 to check amounts against; no grab is made
        // beforehand.
        AccountMoneyFareWithdrawActivity fare = fareScreen(
                new Intent(RuntimeEnvironment.getApplication(), AccountMoneyFareWithdrawActivity.class).putExtra("MY_MONEY", 400));
        // Each case is {name, phone, confirmation, expected toast}: empty name, empty phone, a
        // number starting with 12, empty confirmation, and a confirmation differing in its last
        // digit.
        String[][] cases = {
            {"", "13812345678", "13812345678", "姓名不能为空"},
            {"张三", "", "", "手机号码不能为空"},
            {"张三", "12812345678", "12812345678", "错误的手机号格式"},
            {"张三", "13812345678", "", "两次手机号输入不一致"},
            {"张三", "13812345678", "13812345679", "两次手机号输入不一致"}};
        for (String[] c : cases) {
            fillAndSubmit(fare, c[0], c[1], c[2]);
            // The inputs are joined into the failure message, so a failing case names itself.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], ShadowToast.getTextOfLatestToast());
        }
        // Option 2 costs 500, more than the 400 given, so it is refused locally before any request
        // and the loading view stays hidden.
        fare.findViewById(R.id.wd_fare_radiobutton2).performClick();
        fillAndSubmit(fare, "张三", "13812345678", "13812345678");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fare.findViewById(R.id.fare_withdraw_loading).getVisibility());

        // Option 1 passes the local balance check, so the request reaches the server; the test
        // waits for a toast starting with 提现失败, then checks that the loading view is hidden again
        // and the screen stays open.
        fare.findViewById(R.id.wd_fare_radiobutton1).performClick();
        fillAndSubmit(fare, "张三", "13812345678", "13812345678");
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("提现失败"));
        assertEquals(View.GONE, fare.findViewById(R.id.fare_withdraw_loading).getVisibility());
        assertFalse(fare.isFinishing());
    }

    @Test
    public void rechargeEndsUnpaidWithTheBalanceUnchanged() throws Exception {
        int start = loginWithBalance();
        AccountMoneyDetailActivity wallet = Robolectric.buildActivity(AccountMoneyDetailActivity.class).setup().get();
        await(() -> text(wallet, R.id.my_money).equals(AmountFormat.formatTenths(start)));
        wallet.onRechargeClick(null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("啊! 充值取消了"));
        // An unpaid recharge must leave both the server balance and the shown balance as they
        // were.
        assertEquals(start, balance());
        assertEquals(AmountFormat.formatTenths(start), text(wallet, R.id.my_money));
    }
}
