/*
 * Looks for a shared identifier published by other installed apps. retrieveJudi goes through the
 * installed applications and keeps those whose lowercased package name starts with one of
 * JudiProviderConstants.VALID_PACKAGE_PREFIX. It queries each kept app's content provider for a
 * "judi" column and returns the first non-null value. It returns null if no app supplies one, and
 * query errors are logged and treated as no value.
 */
package com.lantatra.providermanager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.List;

public class JudiContentResolver {
	
	static private final String TAG = "JudiContentResolver";

	private final Context context;
	
	public JudiContentResolver(Context context) {
		this.context = context;
	}
	
	public String retrieveJudi() {

		PackageManager packageManager = this.context.getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);

        // Apps are tried in the order getInstalledApplications returns them, and the first one
        // yielding a value wins.
        for (ApplicationInfo packageInfo : packages) {
        	if (!this.isCompanyApp(packageInfo.packageName)) {
        		continue;
        	}
        	
        	String ret = this.searchInProvider(packageInfo.packageName);
        	
        	if (ret != null) {
        		return ret;
        	}
        }
        
		return null;
	}
	
	private Uri getProviderUri(String packageName) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme(ContentResolver.SCHEME_CONTENT);
		builder.authority(getAuthority(packageName));
		builder.path("judi");
		
		return builder.build();
	}
	
	private String getAuthority(String packageName) {
		return String.format("%s.judi", packageName);
	}
	
	private boolean isCompanyApp(String packageName) {
		// Lowercasing uses the default locale, while the prefixes are compared as stored, so only
		// lowercase prefixes can match.
		packageName = packageName.toLowerCase();
		for (int i = 0; i < JudiProviderConstants.VALID_PACKAGE_PREFIX.length; i++) {
			if(packageName.startsWith(JudiProviderConstants.VALID_PACKAGE_PREFIX[i])) {
				return true;
			}
		}
		
		return false;
	}
	
	private String searchInProvider(String packageName) {
		
		String ret = null;
		Cursor cursor = null;
		
		try {
			Uri uri = this.getProviderUri(packageName);

			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(uri, new String[]{"judi"}, null, null, null);
			// A null cursor, or a result without a "judi" column, means this app offers no value.
			if (cursor == null || cursor.getColumnIndex("judi") == -1) {
				return ret;
			}
						
			// only one column
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {					
				ret = cursor.getString(0);
				if (ret != null) {
					break;
				}
			}
		}
		catch (Exception e) {
			Log.e(JudiContentResolver.TAG, e.toString());
			e.printStackTrace();
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return ret;
	}
}
