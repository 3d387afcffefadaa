package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity helper, under the short name the app calls.
 */
public class m {
    /** Finishes the activity and the ones below it in its task. */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }
}
