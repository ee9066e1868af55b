/*
 * Edits the logged-in user's nickname and sex locally, then sends both in one UpdateUserInfoTask.
 * The nickname comes from DialogHelper's input dialog through NicknameInputCallback, and the sex
 * from a list dialog through SexChoiceListener. The modified flag decides whether save and back
 * send the update, ask first, or just leave. The task's data, error and loading hooks all forward
 * to one AccountSaveCallback. Logout runs through a bottom popup whose confirm button uses
 * PopupLogoutListener.
 */
package com.lordarex.alihb.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.alihb.dialog.DialogHelper;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.request.auth.UpdateUserInfoParams;
import com.lordarex.rpaccount.account.response.RPUser;
import com.lordarex.rpaccount.account.task.auth.UpdateUserInfoTask;

/**
 * The profile of the logged-in user: nickname and sex are edited here and saved together;
 * leaving with unsaved edits asks whether to save them. Also logs out.
 */
public class AccountDetailActivity extends BaseStatsActivity {

    /**
     * The index equals the gender code, and the same array fills the sex dialog, so a list
     * position maps straight onto gender.
     */
    static final String[] SEXES = {"男", "女"};

    TextView nicknameView;
    TextView sexView;
    /**
     * While false, save and back just leave; while true, save calls confirmChanges and back asks
     * through a dialog.
     */
    boolean modified = false;
    /** 0 male, 1 female, -1 not set. */
    int gender = -1;
    /**
     * Created on the first show and reused afterwards.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        sexView = (TextView) findViewById(R.id.tv_sex);
        UserAccount account = WXConfigSingleton.getInstance().accountManager.getAccount();
        // Without an account, both fields stay blank and gender stays -1.
        if (account != null) {
            nicknameView.setText(account.getNickname());
            // Gender is held as a char. Only '0' and '1' are accepted; any other value keeps -1
            // and leaves the sex text blank.
            if (account.getGender() != null && (account.getGender() == '0' || account.getGender() == '1')) {
                // Char arithmetic: '1' - '0' = 1, so SEXES[1] is shown.
                gender = account.getGender() - '0';
                sexView.setText(SEXES[gender]);
            }
        }
        findViewById(R.id.ll_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefilled from the view's text rather than the stored account, so a second edit
                // starts from the last input.
                DialogHelper.showNicknameInputDialog(AccountDetailActivity.this,
                        nicknameView.getText().toString(), new NicknameInputCallback(AccountDetailActivity.this));
            }
        });
        findViewById(R.id.ll_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(AccountDetailActivity.this)
                        .setTitle("选择性别")
                        .setItems(SEXES, new SexChoiceListener(AccountDetailActivity.this, SEXES))
                        .show();
            }
        });
        findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing changed, no request is sent.
                if (modified) {
                    confirmChanges();
                } else {
                    finish();
                }
            }
        });
        findViewById(R.id.bt_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutPopup(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Without edits, back behaves normally.
        if (!modified) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("资料已修改，是否保存？")
                .setPositiveButton("保存", new ConfirmDialogListener(this))
                .setNegativeButton("放弃", new CancelDialogListener(this))
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home goes through onBackPressed, so the unsaved-edits check covers it too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void confirmChanges() {
        // One callback per save, shared by all three overridden hooks of the task.
        final AccountSaveCallback callback = new AccountSaveCallback(this);
        UpdateUserInfoTask task = new UpdateUserInfoTask(this) {
            @Override
            public void onDataReceived(Object data) {
                UserAccount account = new UserAccount((RPUser) data);
                // The callback's onDataReceived runs only when onPreDataRecieved returns false.
                if (!callback.onPreDataRecieved(account)) {
                    callback.onDataReceived(account);
                }
            }

            @Override
            protected void handleError(RequestError error) {
                callback.onResultError(error);
            }

            @Override
            protected void showLoading(boolean loading) {
                callback.onLoading(loading);
            }
        };
        // Filled before executeParallel, so the request carries these values.
        UpdateUserInfoParams params = (UpdateUserInfoParams) task.getParams();
        // The nickname is always sent, taken from the view's current text.
        params.setNickname(nicknameView.getText().toString());
        // An unset sex (-1) is left out of the request; only 0 or 1 is sent.
        if (gender >= 0) {
            params.setGender(gender);
        }
        task.executeParallel();
    }

    public void discardChanges() {
        // Clearing the flag first means nothing else in this class treats the edits as pending.
        modified = false;
        finish();
    }

    /**
     * show=true creates one non-cancelable dialog and updates its message. show=false dismisses it
     * only if it exists, so hiding before any show does nothing.
     */
    public void showLoadingDialog(boolean show, String message) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.setMessage(message);
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLogoutPopup(View anchor) {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_logout, null);
        // The last argument makes the popup focusable; it spans the full width and wraps its
        // height.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.bt_logout_confirm).setOnClickListener(new PopupLogoutListener(this, window));
        view.findViewById(R.id.bt_logout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Placed at the bottom of the clicked button's root view.
        window.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }
}
