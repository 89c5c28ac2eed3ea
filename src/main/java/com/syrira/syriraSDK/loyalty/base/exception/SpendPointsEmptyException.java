package com.syrira.syriraSDK.loyalty.base.exception;

/**
 * Thrown when the loaded loyalty data has no such part.
 */
public class SpendPointsEmptyException extends Exception {
    public SpendPointsEmptyException(String message) {
        super(message);
    }
}
