package com.dralatec.traceback.ads;

/**
 * Interface definition for callbacks to be invoked when the history panel is
 * being minimized or maximized.
 */
public interface MinimizeListener {

	void minimize();

	void maximize();
}
