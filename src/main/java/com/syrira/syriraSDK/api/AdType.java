package com.syrira.syriraSDK.api;

/**
 * An ad type whose tags the host wants; getName is the type the server sends.
 */
public interface AdType {
    String getName();
}
