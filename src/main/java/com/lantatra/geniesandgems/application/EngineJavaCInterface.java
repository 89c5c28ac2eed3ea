/*
 * Declares the lifecycle, input and notification calls that the Java side makes into the engine;
 * its implementation EngineJNILibInterface ignores every call except loadLibraries and init until
 * init has succeeded.
 */
package com.lantatra.geniesandgems.application;

public interface EngineJavaCInterface
{
	void loadLibraries();
	boolean init(EngineJNIActivity inJNIActivity, EngineJNIGLThread inJNIRender, String mainpack, String zipFileNamesPrefix);
	void run();
	void setCloseMessage();
	void resize(int inWidth, int inHeight);
	void done();
	void onNotificationReceived(int type, String userdata);
	void onPushNotificationDeviceTokenReceived(String token);

	void idle(boolean inForcedIdling);
	void queueKeyEvent(int keyCode, int action, int character);
	void queueMotionEvent(int action, float x, float y, float pressure, int pointerId);
	void setInputEnabled(boolean inEnabled);
	void onOrientationChanged();
	void invalidateGraphicsDeviceObjects();
	void setPause(boolean pause);
	void setActive(boolean active);
}
