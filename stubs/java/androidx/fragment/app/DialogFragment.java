package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment's DialogFragment: the platform DialogFragment, shown through the
 * support fragment manager stand-in.
 */
public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        super.show(manager.manager, tag);
    }
}
