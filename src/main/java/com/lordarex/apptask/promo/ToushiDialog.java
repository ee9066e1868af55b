/*
 * Shows the toushied_dialog layout in a MartianDialog and wires its bn_toushi button to a
 * ToushiButtonClick built with that dialog. The listener is attached after show because show is
 * what returns the dialog object.
 */
package com.lordarex.apptask.promo;

import android.view.View;

import com.lordarex.apptask.R;
import com.lordarex.dialog.DialogBuilder;
import com.lordarex.dialog.MartianDialog;
import com.lordarex.libmars.activity.MartianActivity;

public class ToushiDialog {

  public static void showToushiDialog(MartianActivity activity) {
    View layout = activity.getLayoutInflater().inflate(R.layout.toushied_dialog, null);

    View tousu = layout.findViewById(R.id.bn_toushi);

    MartianDialog dialog = DialogBuilder.with(activity)
            .setView(layout)
            .show();
    tousu.setOnClickListener(new ToushiButtonClick(dialog));
  }
}
