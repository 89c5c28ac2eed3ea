// Stand-in for the Ogury Presage SDK's Presage: only what the ad-tracing adapters call.
package io.presage;

public class Presage {
    public static io.presage.Presage getInstance() { return null; }
}
