package com.lantatra.geniesandgems;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resourcesLoad() {
        assertEquals("Genies & Gems", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertEquals("com.lantatra.geniesandgems.gp", RuntimeEnvironment.getApplication().getPackageName());
    }
}
