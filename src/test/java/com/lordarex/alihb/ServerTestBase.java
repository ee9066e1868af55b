package com.lordarex.alihb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordarex.alihb.activity.AccountDetailActivity;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.utils.HttpUtils;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.server.RedpaperServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/** Starts the server replacement in-process and points the app's requests at it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class ServerTestBase {

    protected static RedpaperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RedpaperServer.start(0);
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HttpUtils.SERVER_PROPERTY);
    }

    @Before
    public void logOut() {
        AccountManager.getInstance().logout();
    }

    /** Logs a new user in through the app's WeChat login and the server's registration. */
    public static UserAccount login() throws Exception {
        final UserAccount[] result = new UserAccount[1];
        AccountManager.getInstance().login(new AccountManager.LoginListener() {
            @Override
            public void onLoginSuccess(UserAccount account) {
                result[0] = account;
            }

            @Override
            public void onLoginError(RequestError error) {
                throw new AssertionError(error.toString());
            }

            @Override
            public void onLoginCancelled() {
            }

            @Override
            public void onLoading(boolean isLoading) {
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    /** Logs out as a user does: the profile screen's logout, confirmed in its popup. */
    public static AccountDetailActivity logoutInProfile() {
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        detail.findViewById(R.id.bt_logout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_logout_confirm).performClick();
        return detail;
    }

    /** A list the running server replacement keeps, to reach a state the seed data can't give at a fixed time. */
    @SuppressWarnings("unchecked")
    public static List<Object> serverList(String name) throws Exception {
        Field field = RedpaperServer.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<Object>) field.get(server);
    }

    /** Moves the server's start of a round; answers the start it had. */
    public static Date startAt(long vrid, Date start) throws Exception {
        return (Date) setRound(vrid, "startTime", start);
    }

    /** Sets a field of the server's round; answers the value it had. */
    public static Object setRound(long vrid, String name, Object value) throws Exception {
        for (Object round : serverList("rounds")) {
            Field id = round.getClass().getDeclaredField("vrid");
            Field field = round.getClass().getDeclaredField(name);
            id.setAccessible(true);
            field.setAccessible(true);
            if (id.get(round).equals(vrid)) {
                Object old = field.get(round);
                field.set(round, value);
                return old;
            }
        }
        throw new AssertionError("no round " + vrid);
    }

    /** Idles the main looper until the condition holds (requests run on real threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
