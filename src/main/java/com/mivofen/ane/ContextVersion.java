package com.mivofen.ane;

/**
 * How a Context calls its ActionScript side when no target object is given: LEGACY calls the method
 * by its name, V2 passes every call through the ActionScript method "as3MethodHandler".
 */
public enum ContextVersion {
    LEGACY,
    V2
}
