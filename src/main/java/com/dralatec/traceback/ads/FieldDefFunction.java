/*
 * Hands back the field-definition builder that the router's agent creates, without altering it.
 */
package com.dralatec.traceback.ads;

public final class FieldDefFunction extends BaseAction {
    public static ClassFilter.Builder createFieldDefBuilder2(AdEventRouter context) {
        ClassFilter.Builder builder = context.getAgent().createFieldDefBuilder();

        return builder;
    }
}
