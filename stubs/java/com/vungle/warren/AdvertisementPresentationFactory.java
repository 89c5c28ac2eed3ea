// Stand-in for the Vungle SDK's AdvertisementPresentationFactory: only what the ad-tracing adapters call.
package com.vungle.warren;

public class AdvertisementPresentationFactory {
}
