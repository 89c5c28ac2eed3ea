// Stand-in for the maio SDK's FailNotificationReason: only what the ad-tracing adapters call.
package jp.maio.sdk.android;

public class FailNotificationReason {
}
