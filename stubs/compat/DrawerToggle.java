// Stand-in for AndroidX's drawer toggle: the toolbar's navigation button opens and closes the
// drawer, and its icon shows the drawer's state.
package compat;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;

    public DrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isOpen()) drawer.c(); else drawer.open();
        });
    }

    public void sync() {
        boolean open = drawer.isOpen();
        toolbar.setNavigationIcon(open ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(open ? "Close" : "Open");
    }

    @Override
    public void onDrawerToggled(boolean open) {
        sync();
    }
}
