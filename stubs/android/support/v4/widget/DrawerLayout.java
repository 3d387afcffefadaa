package android.support.v4.widget;

import android.content.Context;
import android.support.v4.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout, with the short member names the app calls. The
 * child laid out on the start side is the drawer; it lies over the content while open and starts
 * closed.
 */
public class DrawerLayout extends FrameLayout {
    private ActionBarDrawerToggle listener;
    public View drawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((((LayoutParams) child.getLayoutParams()).gravity & Gravity.START) == Gravity.START) {
                drawer = child;
                child.setVisibility(GONE);
            }
        }
    }

    public void setDrawerListener(ActionBarDrawerToggle listener) {
        this.listener = listener;
    }

    /** Opens the drawer. */
    public void h(View drawerView) {
        setOpen(drawerView, true);
    }

    /** Closes the drawer. */
    public void i(View drawerView) {
        setOpen(drawerView, false);
    }

    /** Whether the drawer is open. */
    public boolean j(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    private void setOpen(View drawerView, boolean open) {
        if (j(drawerView) == open) {
            return;
        }
        drawerView.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            if (open) {
                listener.a(drawerView);
            } else {
                listener.b(drawerView);
            }
        }
    }
}
