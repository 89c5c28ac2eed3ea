package com.lantatra.providermanager;

public class JudiProviderConstants {
	/**
	 * Lowercase package name prefixes of the company's apps, whose judi providers are asked.
	 */
	public static final String[] VALID_PACKAGE_PREFIX = {"com.lantatra."};
}
