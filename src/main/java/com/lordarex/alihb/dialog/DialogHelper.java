/*
 * Shows a single-line nickname input dialog and passes the confirmed text to
 * NicknameInputListener; cancelling closes it without calling the listener.
 */
package com.lordarex.alihb.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

public class DialogHelper {

    public interface NicknameInputListener {
        void onInput(String value);
    }

    /**
     * An input dialog holding the current nickname; confirming hands the trimmed text to the
     * listener.
     */
    public static void showNicknameInputDialog(Activity activity, String nickname,
            final NicknameInputListener listener) {
        final EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setText(nickname);
        // Puts the cursor at the end of the prefilled nickname.
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(activity)
                .setTitle("修改昵称")
                .setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed before handing on, so "  abc " arrives as "abc" and an all-space
                        // input arrives as an empty string.
                        listener.onInput(input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
