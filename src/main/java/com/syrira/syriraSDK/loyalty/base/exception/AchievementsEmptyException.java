package com.syrira.syriraSDK.loyalty.base.exception;

/**
 * Thrown when the loaded loyalty data has no such part. Unchecked, so the presenter contract
 * need not declare it.
 */
public class AchievementsEmptyException extends RuntimeException {
    public AchievementsEmptyException(String message) {
        super(message);
    }
}
