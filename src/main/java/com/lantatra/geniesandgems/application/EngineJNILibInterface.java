/*
 * Implements EngineJavaCInterface by forwarding each call to EngineJNILib together with the handle
 * it stores. init creates and initialises the native application, and destroys it again if
 * initialisation fails. done shuts it down and destroys it. Every method except loadLibraries and
 * init returns without effect while the handle is zero, so calls made before a successful init or
 * after done are ignored.
 */
package com.lantatra.geniesandgems.application;

public class EngineJNILibInterface implements EngineJavaCInterface
{
	/**
	 * Zero means there is no live native application. init sets it, and a failed init or done
	 * clears it.
	 */
	private long mApplication;

	@Override
	public void loadLibraries()
	{
		EngineJNILib.loadLibraries();
	}

	@Override
	public boolean init(EngineJNIActivity inJNIActivity, EngineJNIGLThread inJNIRender, String mainpack, String zipFileNamesPrefix)
	{
		mApplication = EngineJNILib.create(inJNIActivity, inJNIRender, mainpack, zipFileNamesPrefix);
		boolean result = EngineJNILib.init(mApplication);
		if (!result)
		{
			// Undoing a failed init leaves the handle at zero, so later calls become no-ops.
			EngineJNILib.destroy(mApplication);
			mApplication = 0;
		}

		return result;
	}

	@Override
	public void run()
	{
		if (mApplication == 0)
			return;

		EngineJNILib.run(mApplication);
	}

	@Override
	public void resize(int inWidth, int inHeight)
	{
		if (mApplication == 0)
			return;

		EngineJNILib.resize(mApplication, inWidth, inHeight);
	}

	@Override
	public void done()
	{
		if (mApplication == 0)
			return;

		// The native side finishes through done before destroy frees it. The handle is then
		// zeroed, so a repeated done does nothing.
		EngineJNILib.done(mApplication);
		EngineJNILib.destroy(mApplication);
		mApplication = 0;
	}

	@Override
	public void onNotificationReceived(int type, String userdata)
	{
		if (mApplication == 0)
			return;

		EngineJNILib.onNotificationReceived(mApplication, type, userdata);
	}

	@Override
	public void onPushNotificationDeviceTokenReceived(String token)
	{
		if (mApplication == 0)
			return;

		EngineJNILib.onPushNotificationDeviceTokenReceived(mApplication, token);
	}

	@Override
	public void setCloseMessage()
	{
		if (mApplication == 0)
			return;

		EngineJNILib.setCloseMessage(mApplication);
	}

	@Override
	public void idle(boolean forceIdling)
	{
		if (mApplication == 0)
			return;

		EngineJNILib.idle(mApplication, forceIdling);
	}

	@Override
	public void queueKeyEvent(int keyCode, int action, int character)
	{
		if (mApplication == 0)
			return;

		EngineJNILib.queueKeyEvent(mApplication, keyCode, action, character);
	}

	@Override
	public void queueMotionEvent(int action, float x, float y, float pressure, int pointerId)
	{
		if (mApplication == 0)
			return;

		EngineJNILib.queueMotionEvent(mApplication, action, x, y, pressure, pointerId);
	}

	@Override
	public void setInputEnabled(boolean enabled)
	{
		if (mApplication == 0)
			return;

		EngineJNILib.setInputEnabled(mApplication, enabled);
	}

	@Override
	public void onOrientationChanged()
	{
		if (mApplication == 0)
			return;

		EngineJNILib.onOrientationChanged(mApplication);
	}

	@Override
	public void invalidateGraphicsDeviceObjects()
	{
		if (mApplication == 0)
			return;

		EngineJNILib.invalidateGraphicsDeviceObjects(mApplication);
	}

	@Override
	public void setPause(boolean pause)
	{
		if (mApplication == 0)
			return;

		EngineJNILib.setPause(mApplication, pause);
	}
	@Override
	public void setActive(boolean active)
	{
		if (mApplication == 0)
			return;

		EngineJNILib.setActive(mApplication, active);
	}
}
