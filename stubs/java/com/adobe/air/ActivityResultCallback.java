/* Stand-in for Adobe AIR's ActivityResultCallback: told of results that reach the AIR host's activity. */
package com.adobe.air;

import android.content.Intent;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
