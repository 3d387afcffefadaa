package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, under the short name the app overrides.
 */
public class AdListener {
    /** The ad has loaded. */
    public void a() {
    }
}
