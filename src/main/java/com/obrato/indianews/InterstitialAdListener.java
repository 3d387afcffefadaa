package com.obrato.indianews;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callback that asks the activity to show the interstitial when it has loaded. The show only
 * happens if the ad reports ready.
 */
class InterstitialAdListener extends AdListener {
    final NewsItemClickListener itemListener;


    InterstitialAdListener(NewsItemClickListener itemListener) {
        this.itemListener = itemListener;
    }


    @Override
    public void onAdLoaded() {
        itemListener.activity.showInterstitialIfReady();
    }
}
