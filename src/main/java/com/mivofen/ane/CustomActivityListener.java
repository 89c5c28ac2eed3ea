package com.mivofen.ane;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * What runs inside a CustomActivity: it is told when the activity is created and when a result comes
 * back to it.
 */
public interface CustomActivityListener {
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
