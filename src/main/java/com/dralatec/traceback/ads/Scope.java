package com.dralatec.traceback.ads;

/**
 * The script's variable scope, handed through to the adapters' handlers.
 */
public class Scope {
}
