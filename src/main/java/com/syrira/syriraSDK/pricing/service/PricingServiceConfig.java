package com.syrira.syriraSDK.pricing.service;

/**
 * Holds the name of the pricing service. The field is public, so callers may replace the default.
 */
public final class PricingServiceConfig {

    public String serviceName;

    public PricingServiceConfig() {
        this.serviceName = "DPService";
    }
}
