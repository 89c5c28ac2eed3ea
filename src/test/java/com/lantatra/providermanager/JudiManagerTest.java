/*
 * Verifies that JudiManager adopts an identifier that another installed app already publishes and
 * then keeps it. The test installs a package through the shadow package manager and registers
 * OtherAppJudiProvider under that package name followed by ".judi". JudiManager.getID must return
 * the row that provider serves. The second assertion reads JudiPersistence, so the value has to be
 * stored and not only returned.
 */
package com.lantatra.providermanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The judi is shared by the company's apps: one that another app already holds is taken over and
 * kept.
 */
@RunWith(RobolectricTestRunner.class)
public class JudiManagerTest
{
	/** Another company app's judi provider. */
	public static class OtherAppJudiProvider extends ContentProvider
	{
		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
		{
			// Ignores the uri, projection and selection and returns the same single row every
			// time, so any query against this authority yields one "judi" value.
			MatrixCursor cursor = new MatrixCursor(new String[] {"judi"});
			cursor.addRow(new Object[] {"judi-of-the-other-app"});
			return cursor;
		}

		@Override
		public String getType(Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
		{
			return 0;
		}
	}

	@Test
	public void anotherCompanyAppsJudiIsTakenAndKept()
	{
		Context context = RuntimeEnvironment.getApplication();
		PackageInfo other = new PackageInfo();
		other.packageName = "com.lantatra.othergame";
		// The package is installed as well as the provider, so the other app shows among installed
		// packages and not only as a content authority.
		shadowOf(context.getPackageManager()).installPackage(other);
		Robolectric.setupContentProvider(OtherAppJudiProvider.class, "com.lantatra.othergame.judi");

		assertEquals("judi-of-the-other-app", new JudiManager().getID(context));
		assertEquals("judi-of-the-other-app", new JudiPersistence(context).getJudi());
	}
}
