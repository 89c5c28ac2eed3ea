package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle's ViewModelProviders: a ViewModelProvider for an activity or a
 * fragment.
 */
public class ViewModelProviders {
    public static ViewModelProvider of(Object owner) {
        return new ViewModelProvider(owner);
    }
}
