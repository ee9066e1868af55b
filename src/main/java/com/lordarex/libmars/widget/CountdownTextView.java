package com.lordarex.libmars.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lordarex.libmars.utils.TimeUtils;

/**
 * Shows the time left until a moment on the server's clock (device time plus the server
 * difference), updated each second, and tells its listener when the moment is reached.
 */
public class CountdownTextView extends TextView {

    public interface OnCountDownFinishListener {
        void onCountDownFinish(CountdownTextView countdownTextView);
    }

    private long serverDiffTime = 0;
    private long targetTime;
    private OnCountDownFinishListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateCountdown();
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The server's clock minus the device's, in milliseconds.
     */
    public void setServerDiffTime(long diff) {
        serverDiffTime = diff;
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Counts down to targetMillis (server time in milliseconds); a running countdown is replaced.
     */
    public void startCountdown(long targetMillis) {
        targetTime = targetMillis;
        removeCallbacks(tick);
        updateCountdown();
    }

    private void updateCountdown() {
        long remaining = targetTime - (System.currentTimeMillis() + serverDiffTime);
        setText(TimeUtils.formatDuration(remaining));
        if (remaining <= 0) {
            if (listener != null) {
                listener.onCountDownFinish(this);
            }
        } else {
            postDelayed(tick, 1000);
        }
    }
}
