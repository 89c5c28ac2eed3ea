/*
 * Declares an action class with no members of its own beyond what BaseAction supplies.
 */
package com.dralatec.traceback.ads;

@SuppressWarnings("unused")
public final class EmptyFunctions extends BaseAction {
}
