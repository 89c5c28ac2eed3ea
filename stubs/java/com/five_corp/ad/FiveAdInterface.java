// Stand-in for the Five ad SDK's FiveAdInterface: only what the ad-tracing adapters call. An ad keeps its slot and
// the listener it reports to.
package com.five_corp.ad;

public class FiveAdInterface {
    private final String slotId;
    private FiveAdListener listener;

    public FiveAdInterface(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() { return slotId; }

    public String getFiveAdTag() { return null; }

    public CreativeType getCreativeType() { return null; }

    public String getAdParameter() { return null; }

    public FiveAdListener getListener() { return listener; }

    public void setListener(FiveAdListener listener) { this.listener = listener; }
}
