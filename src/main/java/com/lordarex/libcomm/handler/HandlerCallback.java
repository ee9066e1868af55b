/*
 * A Handler.Callback that handles no message; returning false lets the Handler's own handleMessage
 * run.
 */
package com.lordarex.libcomm.handler;

import android.os.Handler;
import android.os.Message;

public class HandlerCallback implements Handler.Callback {

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
