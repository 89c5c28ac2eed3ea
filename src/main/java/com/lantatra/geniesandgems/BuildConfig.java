package com.lantatra.geniesandgems;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lantatra.geniesandgems.gp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googlePureBloatedProduction";
  public static final int VERSION_CODE = 62085107;
  public static final String VERSION_NAME = "62.85.107.05172105";
  // Fields from product flavor: google
  public static final String FLAVOR_store = "google";
  public static final boolean IS_AMAZON = false;
  public static final boolean IS_GOOGLE = true;
  // Fields from product flavor: bloated
  public static final String FLAVOR_packing = "bloated";
  public static final boolean IS_SLIM = false;
  // Fields from product flavor: pure
  public static final String FLAVOR_cheat = "pure";
  public static final boolean STRICT_MODE_ENABLED = false;
  // Fields from product flavor: production
  public static final String FLAVOR_server = "production";
}
