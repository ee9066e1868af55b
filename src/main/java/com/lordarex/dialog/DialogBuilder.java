package com.lordarex.dialog;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Builds and shows a MartianDialog on an activity: a custom view, or a titled list of items.
 */
public class DialogBuilder {

    private final FragmentActivity activity;
    private View view;
    private String title;
    private String[] items;
    private DialogInterface.OnClickListener itemsListener;

    private DialogBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static DialogBuilder with(FragmentActivity activity) {
        return new DialogBuilder(activity);
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * A tap on an item calls listener with the item's index and closes the dialog.
     */
    public DialogBuilder setItems(String[] items, DialogInterface.OnClickListener listener) {
        this.items = items;
        this.itemsListener = listener;
        return this;
    }

    public MartianDialog show() {
        MartianDialog dialog = new MartianDialog();
        dialog.view = view;
        dialog.title = title;
        dialog.items = items;
        dialog.itemsListener = itemsListener;
        dialog.show(activity.getSupportFragmentManager(), MartianDialog.class.getSimpleName());
        return dialog;
    }
}
