package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * This class "interns" Strings, or in other words - it uses the same instance of any given string.
 */
public final class StringInterner {

	private static Map<String, String> pool = new HashMap<String, String>();


	public static String intern(String input){

        String result = pool.get(input);

        if (result == null)
        {
            pool.put(input, input);
        } else
        {
            input = result;
        }

        return input;

	}

}
