package com.lantatra.geniesandgems.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;

/**
 * Robolectric with the device's EGL: the EGL classes (javax.microedition.khronos) come from the
 * test class path, where com.google.android.gles_jni.EGLImpl stands in for the device's EGL. So
 * that the app's classes and EGL agree on the GL type, GL is taken from there too, not from
 * Robolectric's sandbox. The system also reports process memory (HostActivityManager).
 */
public class HostTestRunner extends RobolectricTestRunner
{
	public HostTestRunner(Class<?> testClass) throws InitializationError
	{
		super(testClass);
	}

	@Override
	protected Class<?>[] getExtraShadows(FrameworkMethod method)
	{
		return new Class<?>[] {HostActivityManager.class};
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method)
	{
		return new HostConfiguration(super.createClassLoaderConfig(method));
	}

	private static final class HostConfiguration extends InstrumentationConfiguration
	{
		HostConfiguration(InstrumentationConfiguration c)
		{
			super(field(c, "classNameTranslations"), field(c, "interceptedMethods"), field(c, "instrumentedPackages"),
					field(c, "instrumentedClasses"), field(c, "classesToNotAcquire"), field(c, "packagesToNotAcquire"),
					field(c, "classesToNotInstrument"), field(c, "packagesToNotInstrument"), field(c, "classesToNotInstrumentRegex"));
		}

		@SuppressWarnings("unchecked")
		private static <T> T field(InstrumentationConfiguration c, String name)
		{
			try
			{
				Field f = InstrumentationConfiguration.class.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(c);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}

		@Override
		public boolean shouldAcquire(String name)
		{
			return !name.equals("javax.microedition.khronos.opengles.GL") && super.shouldAcquire(name);
		}

		@Override
		public boolean equals(Object o)
		{
			return o instanceof HostConfiguration && super.equals(o);
		}

		@Override
		public int hashCode()
		{
			return super.hashCode() * 31 + 1;
		}
	}
}
