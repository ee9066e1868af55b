package com.lordarex.libcomm.task;

/**
 * What a request task ends with: the parsed data, or a RequestError.
 */
public class TaskResult {

    private Object data;

    public TaskResult() {
    }

    public TaskResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
