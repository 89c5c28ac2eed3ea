package com.syrira.syriraSDK.loyalty.model.start;

import org.json.JSONArray;

import java.util.HashSet;
import java.util.Set;

/**
 * The home screen's sections that the start response turns on, such as "WP_EARN_POINTS". With
 * none listed, the screen shows every section.
 */
public class UISections {
    private final Set<String> sections = new HashSet<>();

    public void setJson(JSONArray json) {
        sections.clear();
        for (int i = 0; i < json.length(); i++) {
            sections.add(json.optString(i));
        }
    }

    public boolean isEmpty() {
        return sections.isEmpty();
    }

    public boolean get(String section) {
        return sections.contains(section);
    }
}
