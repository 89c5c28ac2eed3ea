package com.lantatra.geniesandgems.gp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
