/*
 * Shows the logged-in user's nickname, or a not-logged-in text with a login button that opens the
 * popup login. It remembers the uid shown when the view was created and compares it with the
 * current uid on each resume. When they differ (a login, a logout or a switch of user), it records
 * the new uid and tells the activity, if that activity is an AccountListener.
 */
package com.lordarex.rpaccount.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordarex.libmars.fragment.MartianFragment;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.R;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.grab.PopupLoginLauncher;

/**
 * Who is logged in, with a login button while nobody is. Whenever the screen comes back with
 * another user logged in (or none), an activity that is an AccountListener hears of it.
 */
public class AccountFragment extends MartianFragment {

    public interface AccountListener {
        void onAccountChanged();
    }

    private TextView nicknameView;
    private View loginButton;
    /**
     * Null means nobody was logged in when it was last checked.
     */
    private Long shownUid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        nicknameView = (TextView) view.findViewById(R.id.tv_account_nickname);
        loginButton = view.findViewById(R.id.bt_account_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupLoginLauncher.launch(getMartianActivity());
            }
        });
        // Taken at view creation, so the first resume afterwards reports no change unless the
        // account changed in between.
        shownUid = currentUid();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountManager manager = AccountManager.getInstance();
        boolean loggedIn = manager.isLoggedIn();
        UserAccount account = manager.getAccount();
        // getAccount is read only when isLoggedIn is true.
        nicknameView.setText(loggedIn ? account.getNickname() : getString(R.string.not_logged_in));
        loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        Long uid = currentUid();
        // Null-aware comparison: null to null is no change, while null to 7, 7 to null and 7 to 8
        // are all changes.
        if (uid == null ? shownUid != null : !uid.equals(shownUid)) {
            shownUid = uid;
            if (getActivity() instanceof AccountListener) {
                ((AccountListener) getActivity()).onAccountChanged();
            }
        }
    }

    private Long currentUid() {
        AccountManager manager = AccountManager.getInstance();
        return manager.isLoggedIn() ? manager.getAccount().getUid() : null;
    }
}
