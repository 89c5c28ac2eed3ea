/*
 * Single-method task; implementers put the work to run in execute.
 */
package com.dralatec.traceback.ads;

public interface Task2 {
    void execute();
}
