package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, with the callback the app overrides.
 */
public class AdListener {
    /** The ad has loaded. */
    public void onAdLoaded() {
    }
}
