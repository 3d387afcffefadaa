package android.support.v4.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for the support library's ActionBarDrawerToggle, with the short member names the app
 * calls: it hears the drawer open (a(View)) and close (b(View)), and the action bar's home button
 * opens or closes the drawer.
 */
public class ActionBarDrawerToggle {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int drawerImageRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
            int openDescRes, int closeDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.drawerImageRes = drawerImageRes;
    }

    /** The drawer has opened. */
    public void a(View drawerView) {
    }

    /** The drawer has closed. */
    public void b(View drawerView) {
    }

    /** Syncs the action bar: the drawer image is its home indicator. */
    public void a() {
        activity.getActionBar().setHomeAsUpIndicator(drawerImageRes);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        a();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.j(drawerLayout.drawer)) {
            drawerLayout.i(drawerLayout.drawer);
        } else {
            drawerLayout.h(drawerLayout.drawer);
        }
        return true;
    }
}
