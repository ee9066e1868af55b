/*
 * The failed outcome of a request, a TaskResult whose data stays null, holding a code and message
 * fixed when it is built.
 */
package com.lordarex.libcomm.error;

import com.lordarex.libcomm.task.TaskResult;

public class RequestError extends TaskResult {

    private final int errorCode;
    private final String errorMessage;

    public RequestError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Code 404 with message "Not Found" gives "404: Not Found"; a null message prints as
        // "null".
        return errorCode + ": " + errorMessage;
    }
}
