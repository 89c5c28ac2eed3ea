package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment's FragmentManager: the activity's platform fragment manager.
 */
public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /**
     * Returns platform Fragment; the library returns androidx Fragment.
     */
    public android.app.Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
