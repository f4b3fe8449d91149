// Stand-in for AndroidX's DrawerLayout: its last child is the drawer, hidden until opened over
// the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerToggled(boolean open);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private View drawer() {
        return getChildAt(getChildCount() - 1);
    }

    public boolean isOpen() {
        return drawer().getVisibility() == VISIBLE;
    }

    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    public void open() {
        set(true);
    }

    public void c() {
        set(false);
    }

    private void set(boolean open) {
        if (open == isOpen()) return;
        drawer().setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener listener : listeners) listener.onDrawerToggled(open);
    }
}
