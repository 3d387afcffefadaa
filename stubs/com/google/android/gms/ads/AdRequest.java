package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request: no network and no ads.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
