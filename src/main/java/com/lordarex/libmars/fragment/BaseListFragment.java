package com.lordarex.libmars.fragment;

import android.support.v4.app.ListFragment;

import com.lordarex.libmars.activity.MartianActivity;

/**
 * A list that loads in steps: until the first load ends the list's progress indicator shows,
 * afterwards the list stays shown while more is loaded.
 */
public class BaseListFragment extends ListFragment {

    public MartianActivity getMartianActivity() {
        return (MartianActivity) getActivity();
    }

    public void startLoading() {
        if (getView() != null && getListAdapter() == null) {
            setListShown(false);
        }
    }

    protected void stopLoading() {
        if (getView() != null) {
            setListShown(true);
        }
    }
}
