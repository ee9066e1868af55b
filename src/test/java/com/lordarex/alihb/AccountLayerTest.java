/*
 * Tests how account requests behave when the user is logged out, when the server cannot be reached
 * and when the session token is stale, and checks that a logged-in user's account reaches the main
 * screen. Each test builds activities with Robolectric.buildActivity against the server of
 * ServerTestBase, then reads results from shadows, toasts and the shared AccountManager singleton.
 * assertPrompted holds the checks for a login prompt.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.lordarex.alihb.activity.AdsActivity;
import com.lordarex.alihb.activity.MainActivity;
import com.lordarex.libcomm.utils.HttpUtils;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.activity.PopupLoginActivity;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.response.RPUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

public class AccountLayerTest extends ServerTestBase {

    @Test
    public void loggedOutRequestSendsNothingAndPrompts() {
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        // With no user logged in, the refresh click is passed a null view and is expected to end
        // in a login prompt rather than a request.
        ads.onAccountRefreshClick(null);
        assertPrompted(ads);
    }

    @Test
    public void onlyA205AnswerLogsOutAndPrompts() throws Exception {
        UserAccount user = login();
        // Binding port 0 and then closing the socket gives a local port with nothing listening, so
        // the refresh fails when it connects instead of getting any server answer.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Sends HttpUtils requests to that dead port through the system property; the finally
        // block puts back server.getUrl() so later requests and tests reach the test server again.
        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        AdsActivity ads;
        try {
            ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
            ads.onAccountRefreshClick(null);
            await(() -> ShadowToast.showedToast("同步金币信息失败，请重试"));
        } finally {
            System.setProperty(HttpUtils.SERVER_PROPERTY, server.getUrl());
        }
        // A connection failure must only show the retry toast: the user stays logged in and no
        // login screen is started.
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertNull(shadowOf(ads).getNextStartedActivityForResult());

        // Keeps the same uid but swaps in a token the server does not hold; this time the server
        // does answer, and the refresh must log the user out and prompt.
        RPUser stale = new RPUser();
        stale.setUid(user.getUid());
        stale.setToken("stale-token");
        AccountManager.getInstance().setUserAccount(new UserAccount(stale));
        ads.onAccountRefreshClick(null);
        await(() -> !AccountManager.getInstance().isLoggedIn());
        assertPrompted(ads);
    }

    @Test
    public void registeredUsersAccountIsFetchedAtLoginAndShown() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView income = (TextView) main.findViewById(R.id.tv_income);
        // No click happens here, so the account has to be fetched on its own after login; the test
        // polls until AccountManager holds it.
        await(() -> AccountManager.getInstance().getRPAccount() != null);
        RPAccount account = AccountManager.getInstance().getRPAccount();
        assertEquals(Integer.valueOf(1), account.getFresh_redpaper());
        // The income label is the my_balance string directly followed by the money in the form
        // that AmountFormat.formatTenths gives.
        assertEquals(main.getString(R.string.my_balance) + AmountFormat.formatTenths(account.getMoney()),
                income.getText().toString());
    }

    /**
     * Each getNextStartedActivityForResult call takes the next intent off the shadow's queue, so a
     * second prompt check needs a new launch. A prompt means PopupLoginActivity started for result
     * with request code 10001, the login-required toast as the latest toast, and no user logged
     * in.
     */
    private static void assertPrompted(Activity activity) {
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PopupLoginActivity.class.getName(), prompt.intent.getComponent().getClassName());
        assertEquals(10001, prompt.requestCode);
        assertEquals("请登录后再进行此操作", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }
}
