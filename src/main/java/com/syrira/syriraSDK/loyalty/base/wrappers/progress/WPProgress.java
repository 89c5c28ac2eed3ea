package com.syrira.syriraSDK.loyalty.base.wrappers.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner that a loyalty screen shows while it loads.
 */
public class WPProgress extends ProgressBar {
    public WPProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
