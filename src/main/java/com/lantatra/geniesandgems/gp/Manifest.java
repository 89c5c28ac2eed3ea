/*
 * Holds, as a compile-time constant, this package's C2D_MESSAGE permission name.
 */
package com.lantatra.geniesandgems.gp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lantatra.geniesandgems.gp.permission.C2D_MESSAGE";
    }
}
