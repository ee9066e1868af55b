package com.lordarex.libcomm.task;

import com.lordarex.libcomm.error.RequestError;

public interface DataCallback<T> {

    /** Returns true when the data is handled here, so onDataReceived is not called. */
    boolean onPreDataRecieved(T data);

    void onDataReceived(T data);

    void onResultError(RequestError error);

    void onLoading(boolean loading);
}
