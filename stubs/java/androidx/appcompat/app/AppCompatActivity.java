package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for androidx.appcompat's AppCompatActivity (an AAR that Maven Central does not serve):
 * the support fragment manager over the platform one, and the toolbar as the action bar.
 */
public class AppCompatActivity extends FragmentActivity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
