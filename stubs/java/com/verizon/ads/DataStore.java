// Stand-in for the Verizon Ads SDK's DataStore: only what the ad-tracing adapters call.
package com.verizon.ads;

public class DataStore {
}
