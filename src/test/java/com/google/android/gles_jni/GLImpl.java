package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * The host's part: stands in, on the test class path, for the device's GL binding, which
 * Robolectric does not have. The EGL constants (EGL10.EGL_NO_CONTEXT) make one of these; the
 * contexts that EGLImpl creates hand out EGLImpl.gl() instead.
 */
public class GLImpl implements GL
{
}
