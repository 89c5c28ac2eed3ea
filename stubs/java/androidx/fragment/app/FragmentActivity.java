package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for androidx.fragment's FragmentActivity (an AAR that Maven Central does not serve): an
 * Activity, with the members that the app calls.
 */
public class FragmentActivity extends Activity
{
}
