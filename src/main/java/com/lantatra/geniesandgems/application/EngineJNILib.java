/*
 * Declares the native entry points of the application engine and loads the libraries that
 * implement them. loadLibraries must run before any native method is called, and it loads the
 * shared C++ runtime first. create returns the handle that every other method takes as its first
 * argument.
 */
package com.lantatra.geniesandgems.application;

public class EngineJNILib
{
    public static void loadLibraries()
    {
        System.loadLibrary("c++_shared");
        System.loadLibrary("application");
    }

    /**
     * The returned handle identifies the native application and is passed as inHandle to every
     * method below.
     */
    public static native long create(EngineJNIActivity inJNIActivity, EngineJNIGLThread inJNIRender, String mainpack, String zipFileNamesPrefix);
    public static native boolean init(long inHandle);
    public static native void run(long inHandle);
    public static native long destroy(long inHandle);
    public static native void resize(long inHandle, int inWidth, int inHeight);
    public static native void done(long inHandle);
    public static native void onNotificationReceived(long inHandle, int type, String inUserData);
    public static native void onPushNotificationDeviceTokenReceived(long inHandle, String inToken);
    public static native void idle(long inHandle, boolean inForcedIdling);
    public static native void queueKeyEvent(long inHandle, int keyCode, int action, int character);
    public static native void queueMotionEvent(long inHandle, int action, float x, float y, float pressure, int pointerId);
    public static native void setInputEnabled(long inHandle, boolean inEnabled);
    public static native void onOrientationChanged(long inHandle);
    public static native void invalidateGraphicsDeviceObjects(long inHandle);
    public static native void setActive(long inHandle, boolean active);
    public static native void setPause(long inHandle, boolean pause);
    public static native void setCloseMessage(long inHandle);
}
