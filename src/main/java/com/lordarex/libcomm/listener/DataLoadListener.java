/*
 * Callbacks for one load: the loaded data, a RequestError when it fails, and loading switched on
 * or off.
 */
package com.lordarex.libcomm.listener;

import com.lordarex.libcomm.error.RequestError;

public interface DataLoadListener<T> {

    void onDataLoaded(T data);

    void onLoadError(RequestError error);

    void onLoading(boolean loading);
}
