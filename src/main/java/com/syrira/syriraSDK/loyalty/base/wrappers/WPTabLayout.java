package com.syrira.syriraSDK.loyalty.base.wrappers;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the loyalty popups.
 */
public class WPTabLayout extends TabLayout {
    public WPTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
