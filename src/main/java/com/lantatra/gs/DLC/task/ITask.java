/*
 * Contract for prioritized tasks that run and report through ITaskCallback.
 */
package com.lantatra.gs.DLC.task;

public interface ITask {
	int getPriority();
	void setPriority(int value);
	String getType();
	void execute(ITaskCallback callback);
	Object getData();
}
