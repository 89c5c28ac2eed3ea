/*
 * Base type for anything that evaluates to a Variant, given a variable scope and an event router.
 */
package com.dralatec.traceback.ads;

public abstract class Node
{
  public abstract Variant evaluate(Scope scope, AdEventRouter router);
}
