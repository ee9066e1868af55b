/*
 * Opens PopupLoginActivity for a result, under a fixed request code and with null extras.
 */
package com.lordarex.rpaccount.account.grab;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.activity.PopupLoginActivity;

public class PopupLoginLauncher {

    /**
     * The host activity can match this code in its result callback to pick out the login's return.
     */
    public static final int REQUEST_LOGIN = 10001;

    public static void launch(MartianActivity activity) {
        activity.startActivityForResult(PopupLoginActivity.class, null, REQUEST_LOGIN);
    }

}
