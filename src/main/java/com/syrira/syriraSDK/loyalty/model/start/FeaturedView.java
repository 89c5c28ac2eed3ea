package com.syrira.syriraSDK.loyalty.model.start;


/**
 * The featured offer's container and bubble.
 */
public class FeaturedView {
    private Container container;
    private Bubble bubble;

    public Container getContainer() {
        return container;
    }

    public Bubble getBubble() {
        return bubble;
    }
}
