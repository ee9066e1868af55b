/*
 * Callbacks for one data request: the data received, a RequestError, and loading switched on or
 * off.
 */
package com.lordarex.libcomm.listener;

import com.lordarex.libcomm.error.RequestError;

public interface DataListener<T> {

    void onDataReceived(T data);

    void onResultError(RequestError error);

    void onLoading(boolean loading);
}
