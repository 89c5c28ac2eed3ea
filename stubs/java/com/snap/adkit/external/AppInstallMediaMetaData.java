// Stand-in for the Snap Audience Network (AdKit) SDK's AppInstallMediaMetaData: only what the ad-tracing adapters call.
package com.snap.adkit.external;

public class AppInstallMediaMetaData {
    public java.lang.String getPackageId() { return null; }
    public java.lang.String getAppTitle() { return null; }
    public java.lang.String getBrandHeadlineMsg() { return null; }
}
