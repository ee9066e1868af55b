package com.lordarex.rpaccount.account.grab;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.activity.PopupLoginActivity;

public class PopupLoginLauncher {

    public static void launch(MartianActivity activity) {
        // Opens the login popup for a result under request code 10001.
        activity.startActivityForResult(PopupLoginActivity.class, null, 10001);
    }

}
