/*
 * Receives a task's outcome: onFinished on success, or onError with text and a code.
 */
package com.lantatra.gs.DLC.task;

public interface ITaskCallback {
	void onError(String errorText, int errorCode);
	void onFinished();
}
