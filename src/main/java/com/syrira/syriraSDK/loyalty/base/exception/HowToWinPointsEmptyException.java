package com.syrira.syriraSDK.loyalty.base.exception;

/**
 * Thrown when the loaded loyalty data has no such part.
 */
public class HowToWinPointsEmptyException extends Exception {
    public HowToWinPointsEmptyException(String message) {
        super(message);
    }
}
