// Stand-in for the Amazon ads SDK's DTBAdResponse: only what the ad-tracing adapters call. No bid comes back here.
package com.amazon.device.ads;

public class DTBAdResponse {
    private final java.util.List<DTBAdSize> adSizes = new java.util.ArrayList<>();

    public java.util.Map<java.lang.String, java.lang.String> getCustomParams() { return new java.util.HashMap<>(); }

    public java.util.Map<java.lang.String, java.lang.String> getKeywords() { return new java.util.HashMap<>(); }

    public java.lang.String getBidId() { return null; }

    public java.lang.String getPricePoints() { return null; }

    public java.lang.String getPricePoint(DTBAdSize size) { return null; }

    public int getAdCount() { return adSizes.size(); }

    public java.util.List<DTBAdSize> getAdSizes() { return adSizes; }

    public java.lang.String getCreativeId() { return null; }
}
