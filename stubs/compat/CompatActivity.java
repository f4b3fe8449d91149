// Stand-in for the AppCompat activity: its delegate makes a toolbar the action bar.
package compat;

import android.app.Activity;
import android.widget.Toolbar;

public class CompatActivity extends Activity {
    public CompatActivity getCompatDelegate() {
        return this;
    }

    public void setToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
