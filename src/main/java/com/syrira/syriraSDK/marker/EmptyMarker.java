/*
 * An empty final class that holds no fields, methods or state.
 */
package com.syrira.syriraSDK.marker;

public final class EmptyMarker {
}
