// Stand-in for the ironSource SDK's OpenUrlActivity: only what the ad-tracing adapters call.
package com.ironsource.sdk.controller;

public class OpenUrlActivity {
}
