/*
 * Determines the device's country and returns it as a Locale that carries only a country. It first
 * takes a last-known location, preferring GPS over network as permissions allow, and
 * reverse-geocodes it. If there is no location, no address or no country code, or the geocoder
 * throws, it falls back to the SIM country and then the network country from the TelephonyManager.
 * The result is null when every source fails, and lastLocation stays public for callers to read
 * afterwards.
 */
package com.syrira.syriraSDK.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.syrira.syriraSDK.log.Logger;

import java.util.List;
import java.util.Locale;

public final class CountryResolver {
    private Context context;

    private Geocoder geocoder;
    private String countryCode;
    public LocationManager locationManager;
    public android.location.Location lastLocation;
    private TelephonyManager telephonyManager;

    public CountryResolver(Context context) {
        this.context = context;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        geocoder = new Geocoder(context, Locale.getDefault());

    }

    /**
     * Returns an upper-case two-letter code or null; the Locale constructor upper-cases the code,
     * e.g. us becomes US. Any exception from the telephony calls is swallowed and yields null.
     */
    private static String getSimCountry(TelephonyManager tm) {
        Logger.debug("Country: try sim");

        if (tm != null) {
            try {
                String simCountry = tm.getSimCountryIso();
                if (simCountry != null && simCountry.length() == 2) {
                    return new Locale("", simCountry).getCountry();
                } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    String networkCountry = tm.getNetworkCountryIso();
                    if (networkCountry != null && networkCountry.length() == 2) {
                        return new Locale("", networkCountry).getCountry();
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public final Locale getLocale() {
        // Reset first so that a location from an earlier call is never reused when this call finds
        // none.
        lastLocation = null;

        // From M on, permissions are checked up front: fine location allows GPS then network,
        // coarse allows only network, and neither leaves lastLocation null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (SyriraUtils.isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION")) {
                Logger.debug("Country: >=M - fine");
                // try with GPS
                try {
                    Logger.debug("Country: try GPS");
                    lastLocation = locationManager.getLastKnownLocation("gps");
                    if (lastLocation == null) {
                        // try with Network
                        Logger.debug("Country: try Network");
                        lastLocation = locationManager.getLastKnownLocation("network");
                    }
                } catch (SecurityException e) {
                    lastLocation = null;
                }
            } else if (SyriraUtils.isPermissionGranted(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                Logger.debug("Country: >=M - coarse");
                // try with Network
                try {
                    Logger.debug("Country: try Network");
                    lastLocation = locationManager.getLastKnownLocation("network");
                } catch (SecurityException e2) {
                    lastLocation = null;
                }
            }

        } else {
            // Below M no runtime check is made, and a SecurityException from the GPS lookup falls
            // through to a network-only attempt.
            Logger.debug("Country: <M - fine");
            // try with GPS
            try {
                Logger.debug("Country: try GPS");
                lastLocation  =  locationManager.getLastKnownLocation("gps");
                if (lastLocation == null) {
                    // try with Network
                    Logger.debug("Country: try Network");
                    lastLocation = locationManager.getLastKnownLocation("network");
                }
            } catch (SecurityException e3) {
                Logger.debug("Country: <M - coarse");
                // try with Network
                try {
                    lastLocation = locationManager.getLastKnownLocation("network");
                } catch (SecurityException e4) {
                    lastLocation = null;
                }
            }
        }


        // trying to get country with Geocoder
        if (lastLocation != null) {
            Logger.debug("Country: geocoder");
            try {

                // Only the first address is requested; an IOException or any other failure is
                // caught below and moves on to the telephony fallback.
                List<Address> addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Logger.debug("Country: geocoder " + countryCode);
                    countryCode = addresses.get(0).getCountryCode();

                    if (countryCode != null) {
                        return new Locale("", countryCode);
                    }
                }
            } catch (Exception e) {
                Logger.debug("Country: geocoder service not available");
            }
        }


        // no permissions or no Geocoder, get the country from sim or network
        countryCode = getSimCountry(telephonyManager);
        // The Locale has an empty language, so only getCountry carries meaning.
        return ( countryCode != null) ? new Locale("", countryCode) : null;
    }
}
