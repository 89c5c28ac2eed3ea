// Stand-in for the Vungle SDK's Report: only what the ad-tracing adapters call.
package com.vungle.warren.model;

public class Report {
}
