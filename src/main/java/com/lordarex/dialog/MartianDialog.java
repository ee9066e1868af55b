package com.lordarex.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

/**
 * The dialog DialogBuilder shows. A view alone is shown as it is, on a transparent window without
 * a title; with a title or items it is an AlertDialog. Callers close it with dismiss().
 */
public class MartianDialog extends DialogFragment {

    View view;
    String title;
    String[] items;
    DialogInterface.OnClickListener itemsListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (title == null && items == null) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title);
        if (items != null) {
            builder.setItems(items, itemsListener);
        }
        if (view != null) {
            builder.setView(view);
        }
        return builder.create();
    }
}
