/*
 * Adds nothing to AppTaskListTask; subclasses implement its data and error callbacks.
 */
package com.lordarex.apptask.task;

public abstract class GetAppTaskListTask extends AppTaskListTask {
}
