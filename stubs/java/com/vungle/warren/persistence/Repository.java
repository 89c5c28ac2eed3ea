// Stand-in for the Vungle SDK's Repository: only what the ad-tracing adapters call.
package com.vungle.warren.persistence;

public class Repository {
    public java.lang.Object load(java.lang.String a0, java.lang.Class<com.vungle.warren.model.Placement> a1) { return null; }
}
