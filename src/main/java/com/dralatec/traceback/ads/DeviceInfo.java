/*
 * Gathers device facts and either returns them or writes them into a caller's JSONObject: ad and
 * platform identifiers, display size, battery, memory, traffic, mobile and Wi-Fi state, location
 * and country. Identifiers and the country are cached in static fields after the first lookup.
 * Display and battery data sit in static JSONObjects that refresh methods overwrite and add
 * methods later copy out. Every JSON key, system service name, permission name and log text comes
 * from decodeString, which reads the table the static initializer fills, so that table must exist
 * before any other member runs. Most add methods catch and log their own exceptions, which can
 * leave root partly filled.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
	/**
	 * Latest battery snapshot. updateBatteryInfo replaces it as a whole and addDisplayInfo reads
	 * it, both under the BatteryState class lock.
	 */
	private static JSONObject batteryInfo;
	
	/**
	 * Created lazily by getDisplayInfo with -1 placeholders for width and height;
	 * storeDisplayMetrics overwrites those two entries in place.
	 */
	private static JSONObject displayInfo;

	/**
	 * Caches the resolved ID. An empty string marks a lookup that found nothing, so that lookup is
	 * not repeated.
	 */
	private static String advertisingId;

	private static String androidId;

	/**
	 * Holds the country once found; it stays null after a failed lookup so the next call tries
	 * again.
	 */
	private static String countryCode;

	/**
	 * Set once by initDecodeTable and used by decodeString on every call.
	 */
	private static long decodeKey;
	
	private static char[] decodeTable;

	static {
		// Runs before any static method can be used, so decodeString always finds its table
		// filled.
		initDecodeTable();
	}

	/**
	 * Play services is queried only on the first call, because later calls hit the cache,
	 * including a cached empty string. getAdvertisingIdInfo is a blocking call.
	 */
	public static String getAdvertisingId(final Context context) {
        if (null == advertisingId) {
            try {
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            } catch (Error e) {
                advertisingId = getFallbackAdvertisingId(context);
            } catch (Exception e) {
                advertisingId = getFallbackAdvertisingId(context);
            }

            // Turns null into "" so the cache test above is false next time; the return below maps
            // "" back to null for callers.
            if (null == advertisingId)
            	advertisingId = "";
        }

        return !TextUtils.isEmpty(advertisingId)?advertisingId:null;
    }

	/**
	 * Unlike getAdvertisingId this is not cached and queries Play services every time; any
	 * Throwable yields false.
	 */
	public static boolean isLimitAdTrackingEnabled(final Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
        } catch (Throwable e) {
            return false;
        }
    }

	/**
	 * Logs a debug line, then asks DeviceIdProvider. If that throws, it logs a warning and returns
	 * null, which getAdvertisingId then caches as "".
	 */
	private static String getFallbackAdvertisingId(final Context context) {
        Logger.logDebug(decodeString('\u3a18', 10, 11).intern(), decodeString('\uc0bd', 53, 56).intern());

        String fallback = null;
        try {
            fallback = DeviceIdProvider.getInstance(context).getId();
        } catch (Throwable e) {
            Logger.logWarn2(decodeString('\u3a18', 10, 11).intern(), decodeString('\uda57', 109, 58).intern());
        }

        return fallback;
    }
	
	/**
	 * Prefers the advertising ID and falls back to getAndroidId only when that is null or empty.
	 * getAndroidId never returns null, so neither does this.
	 */
	public static String getDeviceId(final Context context) {
        String id = getAdvertisingId(context);
        if (null == id) {
            id = getAndroidId(context);
        }
        return id;
    }
	
	public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
	
	/**
	 * Writes the shared display width/height object from getDisplayInfo under a single key. A
	 * JSONException is dropped without logging.
	 */
	public static void addBatteryInfo(JSONObject root) {
		try {
	        root.put(decodeString('\0', 167, 4).intern(),
	        		getDisplayInfo());
        } catch (JSONException e) {
        }
    }
	
	/**
	 * Uses the activity's application context, so any activity refreshes the same shared values; a
	 * null activity is ignored.
	 */
	public synchronized static void updateDisplayMetrics(final Activity activity) {
        if (activity == null) return;

        storeDisplayMetrics(activity.getApplicationContext());
    }
	
	public static void initDisplayMetrics(final Application application) {
        if (application != null) {
            storeDisplayMetrics(application.getApplicationContext());
        }
    }
	
	/**
	 * Shares the DeviceInfo class lock with getDisplayInfo, so the entries are not written while
	 * the object is being created. For example, a 1080 by 2400 screen replaces the two -1
	 * placeholders with 1080 and 2400.
	 */
	private synchronized static void storeDisplayMetrics(final Context context) {
        if (context != null) {
            try {
                Resources resources = context.getResources();
                if (resources != null) {
                    DisplayMetrics dm = resources.getDisplayMetrics();
                    if (dm != null) {
                        try {
                            JSONObject displayInfo = DeviceInfo.getDisplayInfo();
                            displayInfo.put(decodeString('\ubadf', 171, 1).intern(), dm.widthPixels);
                            displayInfo.put(decodeString('\0', 172, 1).intern(), dm.heightPixels);
                        } catch (Exception e) {
                            Logger.logErrorSilently(decodeString('\u3a18', 10, 11).intern(), decodeString('D', 217, 25).intern(), e);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logErrorSilently(decodeString('\u3a18', 10, 11).intern(), decodeString('\u2acf', 173, 44).intern(), e);
            } 
        }
    }
	
	/**
	 * Adds nothing without the permission, or when the provider has no last fix. Otherwise it
	 * writes one string of six values joined by a one-character separator: latitude, longitude,
	 * accuracy, altitude, speed and bearing.
	 */
	public static void addLocationInfo(final Context context, final JSONObject root) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(decodeString('\0', 242, 8).intern());
            if (!PermissionUtils.hasPermission(context, decodeString('\0', 250, 39).intern())) {
                return;
            }
            Location bestLocation = locationManager.getLastKnownLocation(decodeString('\ud468', 289, 7).intern());

            if (bestLocation != null)
                root.put(decodeString('\u9a33', 296, 4).intern(),
                        "" + bestLocation.getLatitude() +
                                decodeString('\0', 331, 1).intern() + bestLocation.getLongitude() +
                                decodeString('\0', 331, 1).intern() + bestLocation.getAccuracy() +
                                decodeString('\0', 331, 1).intern() + bestLocation.getAltitude() +
                                decodeString('\0', 331, 1).intern() + bestLocation.getSpeed() +
                                decodeString('\0', 331, 1).intern() + bestLocation.getBearing());

        } catch (Exception e) {
            Logger.logError(decodeString('\u3a18', 10, 11).intern(), decodeString('\0', 300, 31).intern() + e.getLocalizedMessage());
        }
    }
	
	/**
	 * Memory figures are divided by 1048576 and truncated to whole mebibytes, so 1610612736
	 * available bytes becomes 1536. The low-memory flag is written only when it is true.
	 */
	public static void addMemoryInfo(final Context context, final JSONObject root) {
        try {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(decodeString('\0', 332, 8).intern());
            activityManager.getMemoryInfo(memInfo);
            root.put(decodeString('\0', 340, 4).intern(), memInfo.availMem / 1048576L);
            root.put(decodeString('\0', 344, 4).intern(), memInfo.threshold / 1048576L);
            if (memInfo.lowMemory)
                    root.put(decodeString('\0', 348, 4).intern(), memInfo.lowMemory);

            // totalMem exists only from API 16 (Jelly Bean), so older devices omit that key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                root.put(decodeString('\u45dd', 352, 4).intern(), memInfo.totalMem / 1048576L);
            }
        } catch (Throwable e) {
            Logger.logError(decodeString('\u3a18', 10, 11).intern(), decodeString('\0', 356, 28).intern() + e.getLocalizedMessage());
        }
    }
	
	public static void addTrafficStats(final JSONObject root) {
        try {
            // The byte count and both timestamps are read back to back, so speed is bytes received
            // in that short gap scaled to one second. A 5000-byte gain over 10 ms gives 5000 × 100
            // = 500000.
            long rxBytesBefore = TrafficStats.getTotalRxBytes();
            long timeBefore = System.currentTimeMillis();
            long timeAfter = System.currentTimeMillis();
            // Devices without traffic statistics report UNSUPPORTED, and then neither key is
            // written.
            if (rxBytesBefore != TrafficStats.UNSUPPORTED) {
                long rxBytesAfter = TrafficStats.getTotalRxBytes();
                int speed = Math.round((rxBytesAfter - rxBytesBefore) * (1000.0f / (timeAfter - timeBefore)));
                root.put(decodeString('\0', 384, 4).intern(), speed);
                root.put(decodeString('\0', 388, 4).intern(), rxBytesAfter);
            }
        } catch (Throwable e) {
            Logger.logErrorSilently(decodeString('\u3a18', 10, 11).intern(), decodeString('\0', 392, 35).intern(), e);
        }
    }
	
	/**
	 * Read once and cached. A null or empty setting is logged and replaced with a fixed
	 * seven-character substitute from decodeString, so the result is never null or empty.
	 */
	public static String getAndroidId(final Context context) {
        if (null == androidId) {
            androidId = Settings.Secure.getString(context.getContentResolver(), decodeString('\0', 0, 10).intern());

            if (TextUtils.isEmpty(androidId)) {
                Logger.logError2(decodeString('\u3a18', 10, 11).intern(), decodeString('\u3e22', 21, 25).intern());
                androidId = decodeString('\0', 46, 7).intern();
            }
        }
        return androidId;
    }
	
	/**
	 * Copies the battery snapshot into root through JsonMerger while holding the BatteryState
	 * lock, so a concurrent updateBatteryInfo cannot swap the object midway. Nothing is added
	 * before the first battery update.
	 */
	public static void addDisplayInfo(final JSONObject root) {
			synchronized (BatteryState.class) {
            if (batteryInfo != null) {
            	JsonMerger.mergeJson(root, batteryInfo);
            }
        }
    }
	
	/**
	 * The -1 values mean the size is unknown until storeDisplayMetrics has run.
	 */
	private synchronized static JSONObject getDisplayInfo() {
        if (displayInfo == null) {
            displayInfo = new JSONObject();
            try {
            	displayInfo.put(decodeString('\ubadf', 171, 1).intern(), -1);
            	displayInfo.put(decodeString('\0', 172, 1).intern(), -1);
            } catch (JSONException e) {
            }

        }

        return displayInfo;
    }
	
	/**
	 * getNetworkInfo returns null when the device has no mobile network type, and then no mobile
	 * keys are written. The detail keys appear only while that network is CONNECTED. The
	 * getCellLocation flag gates only the two SIM operator entries.
	 */
	public static void addNetworkInfo(final Context context, final JSONObject root, boolean getCellLocation) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(decodeString('\0', 427, 12).intern());
            TelephonyManager tm = (TelephonyManager) context.getSystemService(decodeString('\0', 439, 5).intern());
            NetworkInfo mnetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mnetwork != null) {
                root.put(decodeString('\u8324', 444, 4).intern(), mnetwork.getState());
                if (mnetwork.getState() == NetworkInfo.State.CONNECTED) {
                    root.put(decodeString('\0', 448, 5).intern(), mnetwork.getType());
                    root.put(decodeString('\0', 453, 4).intern(), mnetwork.getTypeName());
                    root.put(decodeString('\u7b62', 457, 5).intern(), mnetwork.getSubtype());
                    root.put(decodeString('\0', 462, 4).intern(), mnetwork.getSubtypeName());
                    root.put(decodeString('\0', 466, 4).intern(), tm.getNetworkOperator());
                    root.put(decodeString('\uae47', 470, 4).intern(), tm.getNetworkOperatorName());
                    root.put(decodeString('\0', 474, 4).intern(), tm.getNetworkCountryIso());
                    if (getCellLocation) {
                            root.put(decodeString('\u873c', 478, 4).intern(), tm.getSimOperator());
                            root.put(decodeString('\0', 482, 4).intern(), tm.getSimOperatorName());
                    }
                }
            }

            // Cell location is added when either of two permissions is granted, whatever the
            // mobile network state.
            if (PermissionUtils.hasPermission(context, decodeString('\0', 486, 41).intern())
                    || PermissionUtils.hasPermission(context, decodeString('\0', 250, 39).intern())) {
                root.put(decodeString('\u0fd2', 527, 4).intern(),
                        tm.getCellLocation());
            }
        } catch (Exception e) {
            Logger.logErrorSilently(decodeString('\u3a18', 10, 11).intern(), decodeString('\ue035', 531, 33).intern(), e);
        }
    }
	
	/**
	 * Without the permission nothing is written. Otherwise the supplicant state is always
	 * recorded, and signal strength and link speed only once association has reached COMPLETED.
	 */
	public static void addWifiInfo(final Context context, final JSONObject root) {
        try {
            if(!PermissionUtils.hasPermission(context, decodeString('\u65e7', 564, 36).intern()))
                return;

            WifiManager wm = (WifiManager) context.getSystemService(decodeString('\0', 600, 4).intern());
            WifiInfo wInfo = wm.getConnectionInfo();

            root.put(decodeString('\ua6f2', 604, 4).intern(), wInfo.getSupplicantState());
            if (wInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                root.put(decodeString('\uc47e', 608, 4).intern(), wInfo.getRssi());
                root.put(decodeString('\0', 612, 4).intern(), wInfo.getLinkSpeed());
          }
        } catch (Exception e) {
            Logger.logErrorSilently(decodeString('\u3a18', 10, 11).intern(), decodeString('\0', 616, 31).intern(), e);
        }
    }
	
	/**
	 * Each call builds a fresh object, so values from an earlier intent never linger. The
	 * percentage is level × 100 / scale, rounded: level 45 with scale 50 gives 4500 / 50 = 90.
	 */
	public static void updateBatteryInfo(final Intent intent) {
        synchronized (BatteryState.class) {
        	batteryInfo = new JSONObject();
            try {
            	batteryInfo.put(decodeString('\ud540', 647, 4).intern(), intent.getIntExtra(decodeString('\0', 651, 7).intern(), -1));

                int level = intent.getIntExtra(decodeString('\ub43a', 658, 5).intern(), -1);
                int scale = intent.getIntExtra(decodeString('\0', 663, 5).intern(), -1);
                batteryInfo.put(decodeString('\0', 668, 4).intern(), Math.round((level * 100.0f) / scale));
            } catch (Exception e) {
                Logger.logError(decodeString('\u3a18', 10, 11).intern(), decodeString('\u7f6b', 672, 37).intern() + e.getLocalizedMessage());
            }
        }
    }
	
	/**
	 * Tries the locale's country first, then reverse-geocodes the newest last known fix. If both
	 * are empty the cache stays null and "" is returned, so the next call repeats the whole
	 * lookup, geocoding included.
	 */
	public synchronized static String getCountryCode2(Context context) {
        if (countryCode != null) return countryCode;
        countryCode = context.getResources().getConfiguration().locale.getCountry();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getCountryCodeFromLocation(context, getLastKnownLocation(context));
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = null;
				Logger.logWarn(decodeString('\u3a18', 10, 11).intern(), decodeString('\ud12d', 709, 24).intern());
                return "";
            }
        }

        return countryCode;
    }
	
	/**
	 * Asks the Geocoder for at most one address and takes that address's country code.
	 * getFromLocation is a blocking call. An IOException is logged and null is returned; a null or
	 * empty address list also gives null.
	 */
	private static String getCountryCodeFromLocation(Context context, Location location) {
        if (location == null) return null;
        String result = null;

        Geocoder gcd = new Geocoder(context);

        try {
            List<Address> addresses = gcd.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);

            if (addresses != null) {
                if (addresses.size() > 0) {
                    result = addresses.get(0).getCountryCode();
                }
            }
        }

        catch (IOException e) {
            Logger.logErrorSilently(decodeString('\u3a18', 10, 11).intern(), decodeString('\u3c28', 733, 51).intern(), e);
        }
        return result;
    }
	
	/**
	 * Walks every provider the manager knows and keeps the fix with the latest getTime. Providers
	 * with no fix are skipped. Any exception, such as the SecurityException thrown without
	 * location permission, gives null.
	 */
	private static Location getLastKnownLocation(Context context) {
        try {
            Location bestLocation = null;
            LocationManager locationManager = (LocationManager) context.getSystemService(decodeString('\0', 242, 8).intern());
            List<String> providers = locationManager.getAllProviders();
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                // Find the most recent fix.
                if (bestLocation == null || l.getTime() > bestLocation.getTime()) {
                    bestLocation = l;
                }
            }
            return bestLocation;
        } catch (Exception e) { }
        return null;
    }
	
	// Decodes an obfuscated string from the character table.
	private static String decodeString(char xorParam, int arrayOffset, int length) {
		// Each output char is the table char at arrayOffset + i, XORed with i times decodeKey and
		// with xorParam; the long result is narrowed to its low 16 bits. Callers must keep
		// arrayOffset + length within the 784-entry table.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) (decodeTable[arrayOffset + i] ^ i * DeviceInfo.decodeKey ^ xorParam);
		}
        return new String(chars);
	}
	
	/**
	 * Called from the static initializer, so a failure here makes class initialization fail and
	 * the class unusable.
	 */
	static void initDecodeTable() {
        try {
            char[] dTable = new char[784];
            // ISO-8859-1 turns each source char into one byte, and asCharBuffer pairs consecutive
            // bytes big-endian, ByteBuffer's default order, into 784 chars.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(dTable, 0, 784);
            decodeTable = dTable;

            DeviceInfo.decodeKey = -4078965036100286881L;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T erases to Throwable, so checked exceptions escape without a throws clause. The
		// RuntimeException return type lets callers write "throw rethrow(e)" so the compiler
		// treats the path as ended.
		throw (T) thrown;
	}
}
