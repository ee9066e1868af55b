/*
 * Builds the three grab dialogs from inflated layouts and wires up their buttons.
 * showOpenGrabDialog and showGrabResultDialog share one layout. The first leaves the open button
 * for a GrabOpenClickListener to send the grab; the second always shows the finished state, with a
 * message chosen by resultCode. showFreshGrabDialog uses its own layout with only close and open.
 * Results reach callers through GrabListener or FreshGrabListener.
 */
package com.lordarex.rpaccount.account.grab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordarex.account.res.R;
import com.lordarex.dialog.DialogBuilder;
import com.lordarex.dialog.MartianDialog;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPFreshGrabUser;
import com.lordarex.rpaccount.account.response.RPGrabUser;

public class GrabPopups {

    /**
     * A redpaperStatus of 1 (the round is over) opens straight into the finished state: the open
     * button and mark are hidden and only the link to everyone's results shows. Any other value
     * leaves the open button in place.
     */
    public static void showOpenGrabDialog(final MartianActivity activity,
                                          final long vrid, int redpaperStatus,
                                          final GrabListener listener) {
        // Inflated with no parent; DialogBuilder takes the view and shows it.
        View view =
                activity.getLayoutInflater().inflate(R.layout.popupwindow_wxbackground, null);
        final TextView resultText = (TextView) view.findViewById(R.id.rd_grab_result);
        final TextView usersText = (TextView) view.findViewById(R.id.rd_grab_users);
        ImageView closeImage = (ImageView) view.findViewById(R.id.rd_close);
        final ImageView openImage = (ImageView) view.findViewById(R.id.rd_grab_open);
        final ImageView markImage = (ImageView) view.findViewById(R.id.rd_grab_mark);
        if (redpaperStatus == 1) {
            usersText.setText("看看大家的手气>");
            resultText.setText("手慢了，流量派完了");
            // The open button is hidden and no grab request is sent, so the listener learns here
            // that the round is over.
            listener.onGrabRefused(false);
            openImage.setVisibility(View.GONE);
            markImage.setVisibility(View.GONE);
            usersText.setVisibility(View.VISIBLE);
        }
        // Click listeners are attached after show(), which loses nothing because clicks are
        // handled on the UI thread only after this method returns.
        final MartianDialog dialog = DialogBuilder.with(activity).setView(view).show();
        closeImage.setOnClickListener(new DialogCloseListener(dialog));
        // Attached even in the finished state. A GONE view gets no clicks, so no request can be
        // sent then.
        openImage.setOnClickListener(new GrabOpenClickListener(
                openImage, activity, resultText, usersText, listener, dialog, markImage, vrid));
        usersText.setOnClickListener(new GrabUsersClickListener(listener));
    }

    public static void showGrabResultDialog(final MartianActivity activity,
                                            int resultCode,
                                            final GrabListener listener) {
        View view =
                activity.getLayoutInflater().inflate(R.layout.popupwindow_wxbackground, null);
        TextView resultText = (TextView) view.findViewById(R.id.rd_grab_result);
        final TextView usersText = (TextView) view.findViewById(R.id.rd_grab_users);
        ImageView closeImage = (ImageView) view.findViewById(R.id.rd_close);
        ImageView openImage = (ImageView) view.findViewById(R.id.rd_grab_open);
        ImageView markImage = (ImageView) view.findViewById(R.id.rd_grab_mark);
        // Only resultCode 1 gets the wrong-guess text; 0 and every other value get the same
        // cannot-guess-again text.
        if (resultCode == 0) {
            resultText.setText("不能猜了，下次再努力");
        } else if (resultCode == 1) {
            resultText.setText("猜错了，下次再努力");
        } else {
            resultText.setText("不能猜了，下次再努力");
        }
        usersText.setText("看看大家的手气>");
        // The open button and mark are always hidden here, so the dialog can only be closed or
        // used to view everyone's results.
        openImage.setVisibility(View.GONE);
        markImage.setVisibility(View.GONE);
        usersText.setVisibility(View.VISIBLE);
        final MartianDialog dialog = DialogBuilder.with(activity).setView(view).show();
        closeImage.setOnClickListener(new ResultCloseListener(dialog));
        usersText.setOnClickListener(new ResultUsersClickListener(listener));
    }

    public static void showFreshGrabDialog(final MartianActivity activity,
                                           final FreshGrabListener listener) {
        View view = activity.getLayoutInflater().inflate(
                R.layout.popupwindow_freshgrab_wxbackground, null);
        ImageView closeImage = (ImageView) view.findViewById(R.id.rd_close);
        final ImageView openImage = (ImageView) view.findViewById(R.id.rd_grab_open);
        // The open button itself is handed to its listener so the open animation runs on it.
        final MartianDialog dialog = DialogBuilder.with(activity).setView(view).show();
        closeImage.setOnClickListener(new FreshCloseListener(dialog));
        openImage.setOnClickListener(new FreshGrabClickListener(activity, openImage, dialog, listener));
    }

    public interface GrabListener {
        void onDismissed();

        /** No share this time: grabbedBefore when one was grabbed earlier, else the round is over. */
        void onGrabRefused(boolean grabbedBefore);

        /**
         * GrabRedpaperCallback calls this with the server result just before it dismisses the
         * dialog.
         */
        void onGrabbed(RPGrabUser result);
    }


    /**
     * Callbacks for the fresh grab dialog, delivering RPFreshGrabUser results.
     */
    public interface FreshGrabListener {
        void onDismissed();

        void onLoadingChanged(boolean loading);

        /**
         * FreshGrabCallbackTask calls this on success, before the dialog is dismissed.
         */
        void onGrabbed(RPFreshGrabUser result);
    }

}
