package com.lordarex.libmars.fragment;

import android.support.v4.app.Fragment;

import com.lordarex.libmars.activity.MartianActivity;

public class MartianFragment extends Fragment {

    public MartianActivity getMartianActivity() {
        return (MartianActivity) getActivity();
    }

    /**
     * Shown through the screen's showMessage; nothing is shown once the fragment is detached.
     */
    public void showToast(String message) {
        MartianActivity activity = getMartianActivity();
        if (activity != null) {
            activity.showMessage(message);
        }
    }
}
