/*
 * Tests the account screens: login through the popup from the account center, editing nickname and
 * gender, refusing a blank nickname, discarding edits on back, and logout. The tests chain screens
 * by taking the intent a screen started from its shadow and building the next activity from it.
 * After an edit, serverUser reads the user back from the server with a blocking GetUserInfoTask,
 * so the checks cover stored data and not only the labels.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordarex.alihb.activity.AccountActivity;
import com.lordarex.alihb.activity.AccountDetailActivity;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.activity.PopupLoginActivity;
import com.lordarex.rpaccount.account.response.RPUser;
import com.lordarex.rpaccount.account.task.auth.GetUserInfoTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountScreensTest extends ServerTestBase {

    @Test
    public void popupLoginStoresUserAndReturnsOk() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.bt_account_login).performClick();
        // This intent is used twice: once to build the popup, and later to hand the popup's result
        // back to the account center through receiveResult.
        ShadowActivity.IntentForResult sent = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(PopupLoginActivity.class.getName(), sent.intent.getComponent().getClassName());
        PopupLoginActivity popup = Robolectric.buildActivity(PopupLoginActivity.class, sent.intent).setup().get();
        // Login runs asynchronously, so the test polls until the popup finishes itself before it
        // reads the result code.
        popup.findViewById(R.id.bt_login).performClick();
        await(popup::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertTrue(AccountManager.getInstance().isLoggedIn());

        // Robolectric does not deliver the popup's result to the caller by itself; receiveResult
        // simulates that, and the center then has to refresh until the new user's coin count reads
        // "0".
        shadowOf(account).receiveResult(sent.intent, Activity.RESULT_OK, null);
        await(() -> "0".equals(text(account, R.id.tv_account_coins)));
        assertEquals(AccountManager.getInstance().getAccount().getNickname(), text(account, R.id.tv_account_nickname));
        assertEquals(View.GONE, account.findViewById(R.id.bt_account_login).getVisibility());
    }

    @Test
    public void profileEditIsSavedOnServerAndShown() throws Exception {
        login();
        // The controller is kept rather than only the activity, so that pause().resume() can later
        // run onResume again and re-read the account.
        ActivityController<AccountActivity> center = Robolectric.buildActivity(AccountActivity.class).setup();
        center.get().findViewById(R.id.bt_account_detail).performClick();
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class,
                shadowOf(center.get()).getNextStartedActivity()).setup().get();
        enterNickname(detail, "小明");
        detail.findViewById(R.id.ll_sex).performClick();
        // Item index 1 of the gender list must show as the label checked next and must be stored
        // on the server as the gender char '1'.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(detail, R.id.tv_sex));
        detail.findViewById(R.id.bt_save).performClick();
        await(detail::isFinishing);

        RPUser saved = serverUser();
        assertEquals("小明", saved.getNickname());
        assertEquals(Character.valueOf('1'), saved.getGender());
        // Pausing and resuming stands in for coming back from the detail screen, which is when the
        // center is expected to show the saved nickname.
        center.pause().resume();
        assertEquals("小明", text(center.get(), R.id.tv_account_nickname));
    }

    @Test
    public void emptyNicknameIsRefusedAndLeavingCanDiscard() throws Exception {
        String nickname = login().getNickname();
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        // A nickname of spaces only counts as empty: a toast explains the refusal and the label
        // keeps the old nickname.
        enterNickname(detail, "  ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(nickname, text(detail, R.id.tv_nickname));

        enterNickname(detail, "阿强");
        // Pressing back with an unsaved nickname opens a confirm dialog; its negative button
        // discards and finishes, and the main looper is idled so that the posted finish runs
        // before the checks.
        detail.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        // The server still holds the nickname from login, so nothing from the discarded edit was
        // sent.
        assertEquals(nickname, serverUser().getNickname());
    }

    @Test
    public void logoutClearsTheAccount() throws Exception {
        login();
        ActivityController<AccountActivity> center = Robolectric.buildActivity(AccountActivity.class).setup();
        assertTrue(logoutInProfile().isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        // Logout clears the cached RPAccount as well as the user.
        assertEquals(null, AccountManager.getInstance().getRPAccount());
        center.pause().resume();
        assertEquals("未登录", text(center.get(), R.id.tv_account_nickname));
        assertEquals(View.VISIBLE, center.get().findViewById(R.id.bt_account_login).getVisibility());
    }

    /**
     * The nickname dialog's view is an EditText in this layout. After the positive button, idling
     * the main looper runs the posted label update or toast before the caller asserts.
     */
    private static void enterNickname(AccountDetailActivity detail, String nickname) {
        detail.findViewById(R.id.ll_nickname).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(nickname);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * GetUserInfoTask runs synchronously through executeBlocking with no-op loading and data
     * callbacks, and getData is cast to RPUser. handleError throws an AssertionError, so a failed
     * request fails the test instead of returning null.
     */
    private static RPUser serverUser() {
        return (RPUser) new GetUserInfoTask(null, AccountManager.getInstance()) {
            @Override
            public void onDataReceived(Object data) {
            }

            @Override
            protected void handleError(RequestError error) {
                throw new AssertionError(error.toString());
            }

            @Override
            protected void showLoading(boolean loading) {
            }
        }.executeBlocking().getData();
    }
}
