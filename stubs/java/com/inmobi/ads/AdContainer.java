// Stand-in for the InMobi SDK's AdContainer: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class AdContainer {
    public static class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_FULLSCREEN, PLACEMENT_TYPE_INLINE;
        }
    }
    public static class EventType {
    }
    public java.lang.Object getDataModel() { return null; }
}
