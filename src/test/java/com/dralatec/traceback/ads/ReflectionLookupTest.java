/*
 * Calls findMethod on both lookup classes, once with a Class and once with an instance as the
 * target. It also passes Character arguments, checking that they match the char parameters of
 * String.replace.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The SDK's reflective method lookups, on JDK classes. */
public class ReflectionLookupTest {
    @Test
    public void aClassAndItsInstanceEachGetTheirOwnMethod() throws Exception {
        // With a Class target the lookup only has to return without throwing; the result is not
        // invoked.
        ReflectionUtils.findMethod(String.class, "toString", Collections.emptyList());
        assertEquals("ad", ReflectionUtils.findMethod("ad", "toString", Collections.emptyList()).invoke("ad"));
        ReflectionHelper.findMethod(String.class, "toString", Collections.emptyList());
        assertEquals("ad", ReflectionHelper.findMethod("ad", "toString", Collections.emptyList()).invoke("ad"));
    }

    @Test
    public void aCharacterArgumentFindsACharParameter() throws Exception {
        // 'b' and 'x' are boxed as Character in the list, so the match has to map the box to char;
        // "abc" with b replaced by x gives "axc".
        assertEquals("axc", ReflectionHelper.findMethod("abc", "replace", Arrays.<Object>asList('b', 'x')).invoke("abc", 'b', 'x'));
        assertEquals("axc", ReflectionUtils.findMethod("abc", "replace", Arrays.<Object>asList('b', 'x')).invoke("abc", 'b', 'x'));
    }
}
