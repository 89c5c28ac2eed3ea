package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment's Fragment (an AAR that Maven Central does not serve): the
 * platform Fragment, run by the activity's platform fragment manager.
 */
public class Fragment extends android.app.Fragment {
}
