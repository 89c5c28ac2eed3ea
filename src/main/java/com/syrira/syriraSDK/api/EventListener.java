package com.syrira.syriraSDK.api;

/**
 * Marks a listener of the SDK's requests; the sub-interfaces say what it receives.
 */
public interface EventListener<T> {
}
