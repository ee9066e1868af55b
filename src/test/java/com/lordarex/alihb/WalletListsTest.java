/*
 * Robolectric tests that drive the wallet list screens against the test server from
 * ServerTestBase, using WalletTest's helpers to log in, grab money and make a phone withdrawal
 * first. Each test builds an activity, presses a menu item or button, reads the Intent the shadow
 * recorded and builds the next activity from it, so the real screen-to-screen path is followed.
 * List screens load asynchronously, so loadedList polls until the adapter's footer reports that
 * everything is loaded before any row is read. The last test also hands a withdrawal result back
 * from the Alipay screen to the screen that opened it.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lordarex.alihb.activity.AccountMoneyAlipayWithdrawActivity;
import com.lordarex.alihb.activity.AccountMoneyDetailActivity;
import com.lordarex.alihb.activity.AccountMoneyDetailListActivity;
import com.lordarex.alihb.activity.AccountMoneyFareWithdrawActivity;
import com.lordarex.alihb.activity.virtual.WithdrawForceShareActivity;
import com.lordarex.alihb.activity.virtual.WithdrawOrderListActivity;
import com.lordarex.rpaccount.account.grab.AmountFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class WalletListsTest extends ServerTestBase {

    @Test
    public void walletMenuOpensMoneyDetailsListingEveryGrab() throws Exception {
        // money is the whole balance after the round-103 grab; the check on row 0 below relies on
        // the balance equalling that one grab.
        int money = WalletTest.loginWithBalance();
        List<Object> grabs = serverList("grabs");
        // Appends eleven copies of the newest grab to the server's list; with the grab made at
        // login this gives the 12 rows asserted below, all shown in one load since the footer ends
        // as fully loaded.
        for (int i = 0; i < 11; i++) {
            grabs.add(grabs.get(grabs.size() - 1));
        }
        AccountMoneyDetailActivity wallet = Robolectric.buildActivity(AccountMoneyDetailActivity.class).setup().get();
        // clickMenuItem returns true only when the activity handled the item; the started Intent
        // is then read from the shadow instead of switching activities.
        assertTrue(shadowOf(wallet).clickMenuItem(R.id.action_detail));
        Intent opened = shadowOf(wallet).getNextStartedActivity();
        assertEquals(AccountMoneyDetailListActivity.class.getName(), opened.getComponent().getClassName());
        // Building the list activity from the recorded Intent passes along whatever extras the
        // wallet put into it.
        ListView list = loadedList(Robolectric.buildActivity(AccountMoneyDetailListActivity.class, opened).setup().get());
        assertEquals(12, rows(list));
        assertEquals("大额流量", text(list, 0, R.id.rp_money_detail_title));
        assertEquals("+" + AmountFormat.formatTenths(money), text(list, 0, R.id.rp_money_detail_money));
        // Position 12 is one past the last data row, that is the footer, because rows() leaves
        // footers out of the adapter count.
        assertEquals("已全部加载", text(list, 12, R.id.tv_footer_text));
    }

    @Test
    public void walletWithdrawListButtonShowsTheNewOrderFirst() throws Exception {
        int money = WalletTest.loginWithBalance();
        // Withdraws the entire balance by phone so that this order is the newest one on the
        // server.
        WalletTest.withdrawPhone(money);
        AccountMoneyDetailActivity wallet = Robolectric.buildActivity(AccountMoneyDetailActivity.class).setup().get();
        wallet.onWithdrawListClick(null);
        Intent opened = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithdrawOrderListActivity.class.getName(), opened.getComponent().getClassName());
        ListView list = loadedList(Robolectric.buildActivity(WithdrawOrderListActivity.class, opened).setup().get());
        // Other orders may already exist on the server, so only a lower bound is checked; the new
        // order must be on top.
        assertTrue(rows(list) >= 4);
        assertEquals("话费提现 已到账", text(list, 0, R.id.rp_withdraw_order_title));
        assertEquals(AmountFormat.formatTenths(money), text(list, 0, R.id.rp_withdraw_order_money));
        // rows(list) is the footer's position, whatever the number of orders.
        assertEquals("已全部加载", text(list, rows(list), R.id.tv_footer_text));
    }

    @Test
    public void qcoinButtonOpensAlipayWithdrawWhoseOrderLowersBalanceAndReturnsOk() throws Exception {
        int start = WalletTest.loginWithBalance();
        // MY_MONEY hands the fare screen the balance to show; the Alipay screen later shows the
        // same figure after being built from the request Intent.
        AccountMoneyFareWithdrawActivity fare = Robolectric.buildActivity(AccountMoneyFareWithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountMoneyFareWithdrawActivity.class)
                        .putExtra("MY_MONEY", start)).setup().get();
        fare.onQcoinWithdrawClick((View) null);
        // The Q-coin button starts the Alipay withdrawal for a result with request code 20001;
        // that result is delivered back by hand at the end.
        ShadowActivity.IntentForResult request = shadowOf(fare).getNextStartedActivityForResult();
        assertEquals(20001, request.requestCode);
        AccountMoneyAlipayWithdrawActivity alipay =
                Robolectric.buildActivity(AccountMoneyAlipayWithdrawActivity.class, request.intent).setup().get();
        // The amount options are filled in asynchronously; the fourth option becoming visible is
        // taken as the sign that the form is ready.
        await(() -> alipay.findViewById(R.id.wd_alipay_radiobutton4).getVisibility() == View.VISIBLE);
        assertEquals(AmountFormat.formatTenths(start), ((TextView) alipay.findViewById(R.id.alipay_mymoney)).getText().toString());
        // Worked example: option 2 reads 20.0 M and costs 200 of balance below, so the label shows
        // one tenth of the balance units.
        assertEquals("20.0 M", ((TextView) alipay.findViewById(R.id.wd_alipay_radiobutton2)).getText().toString());

        alipay.findViewById(R.id.wd_alipay_radiobutton2).performClick();
        // A mismatched account and confirmation must be refused locally with a toast while the
        // screen stays open.
        submit(alipay, "a@example.com", "b@example.com");
        assertEquals("两次支付宝账号输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(alipay.isFinishing());
        submit(alipay, "a@example.com", "a@example.com");
        // A matching submission goes to the server, and the screen finishes only after the reply,
        // hence the wait.
        await(alipay::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(alipay).getResultCode());
        // The server balance drops by exactly the option's 200.
        assertEquals(start - 200, RedpaperTest.balance());
        Intent share = shadowOf(alipay).getNextStartedActivity();
        assertEquals(WithdrawForceShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the withdrawn amount in balance units, 200, not the shown
        // 20.0.
        assertEquals(200, share.getIntExtra("INTENT_WITHDRAW_SHARE_MONEY", 0));

        // The Alipay screen's result is delivered to the fare screen by hand; RESULT_OK then makes
        // the fare screen finish with RESULT_OK as well.
        shadowOf(fare).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(fare.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fare).getResultCode());
    }

    /**
     * Fills the name, account and account-confirmation fields and presses withdraw; each call
     * overwrites the fields, so the same screen can be submitted again.
     */
    private static void submit(Activity alipay, String account, String check) {
        ((EditText) alipay.findViewById(R.id.alipay_name)).setText("张三");
        ((EditText) alipay.findViewById(R.id.alipay_account)).setText(account);
        ((EditText) alipay.findViewById(R.id.alipay_account_check)).setText(check);
        alipay.findViewById(R.id.bt_alipay_withdraw).performClick();
    }

    private static ListView loadedList(Activity activity) throws Exception {
        // List screens expose their list under android.R.id.list.
        ListView list = activity.findViewById(android.R.id.list);
        // Waits until the adapter exists and its footer reads fully loaded; reading rows earlier
        // could see an empty or partial list.
        await(() -> list.getAdapter() != null && text(list, rows(list), R.id.tv_footer_text).equals("已全部加载"));
        return list;
    }

    private static int rows(ListView list) {
        // The adapter count includes footer views, so they are subtracted; the result is also the
        // position of the first footer.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static String text(ListView list, int position, int id) {
        // getView with a null convertView inflates a fresh row on each call, so the text comes
        // from the current data and not from a recycled view.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
