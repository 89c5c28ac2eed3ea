// Stand-in for the ironSource SDK's WebController: only what the ad-tracing adapters call.
package com.ironsource.sdk.controller;

public interface WebController {
}
