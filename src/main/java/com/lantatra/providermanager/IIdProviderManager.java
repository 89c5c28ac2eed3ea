package com.lantatra.providermanager;

import android.content.Context;

/**
 * Gives the device's identifier shared by the company's apps.
 */
public interface IIdProviderManager {
    String getID(Context context);
}
