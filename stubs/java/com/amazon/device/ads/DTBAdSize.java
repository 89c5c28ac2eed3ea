// Stand-in for the Amazon ads SDK's DTBAdSize: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public class DTBAdSize {
    private final int width;
    private final int height;
    private final java.lang.String slotUUID;

    public DTBAdSize(int width, int height, java.lang.String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public java.lang.String getSlotUUID() { return slotUUID; }

    public java.lang.Object getAdType() { return null; }
}
