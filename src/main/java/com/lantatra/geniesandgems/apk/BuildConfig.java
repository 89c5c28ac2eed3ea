package com.lantatra.geniesandgems.apk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lantatra.geniesandgems.gp";
  public static final String BUILD_TYPE = "production";
  public static final String FLAVOR = "googlePureBloated";
  public static final int VERSION_CODE = 62056600;
  public static final String VERSION_NAME = "62.56.600.04051248";
  public static final boolean IS_AMAZON = false;
  public static final boolean IS_GOOGLE = true;
  public static final boolean IS_SLIM = false;
  // Fields from product flavor: google
  public static final String FLAVOR_store = "google";
  // Fields from product flavor: pure
  public static final String FLAVOR_cheat = "pure";
  // Fields from product flavor: bloated
  public static final String FLAVOR_packing = "bloated";
}
