package com.syrira.syriraSDK.loyalty.model.localization;

import java.util.HashMap;

/**
 * A value for each language, keyed by language code (for example "en").
 */
public class Localized<T> extends HashMap<String, T> {

    /**
     * A language that has no value gets the first language's value, so a screen shows some text
     * rather than none.
     */
    @Override
    public T get(Object language) {
        T value = super.get(language);
        if (value == null && !isEmpty()) {
            value = values().iterator().next();
        }
        return value;
    }
}
