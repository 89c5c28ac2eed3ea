/*
 * Exponential backoff in milliseconds: 500 on the first call after a reset, then four times the
 * previous value each call, capped at one hour.
 */
package com.lantatra.gs.DLC;

public class SharedDelay {
    private final int PROCESS_CHECK_START = 500;
    private final int PROCESS_CHECK_MAX = (1000*60*60); // max 60min
    private final int DELAY_MULTIPLIER = 4;
    private int processCheckDelay;

    public SharedDelay() {
        processCheckDelay = 1;
    }

    public void resetDelay() {
        processCheckDelay = 1;
    }

    public int getNextDelay() {
        // Successive calls give 500, 2000, 8000 and so on up to 8192000, which exceeds 3600000 and
        // is capped; the < 0 test also caps a product that overflowed.
        processCheckDelay *= (processCheckDelay == 1) ? PROCESS_CHECK_START : DELAY_MULTIPLIER;
        if (processCheckDelay < 0 || processCheckDelay > PROCESS_CHECK_MAX)
            processCheckDelay = PROCESS_CHECK_MAX;
        return processCheckDelay;
    }
}
