/*
 * Handles taps on drawer rows. It increments MainActivity's click count and starts an interstitial
 * ad load on every fourth tap. It then turns the tapped position into a newsId through positionMap
 * and passes the matching NewsEntry to loadNews.
 */
package com.obrato.indianews;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obrato.indianews.model.NewsEntry;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	NewsItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		activity.clickCount++;
		
		// every fourth selection loads an interstitial ad
		if (activity.clickCount % 4 == 0) {
			// A new ad object is built on each fourth tap. Its listener shows it once loaded,
			// through MainActivity.showInterstitialIfReady.
			activity.interstitialAd = new InterstitialAd(activity);
			activity.interstitialAd
					.setAdUnitId(activity.getString(R.string.interstitial_banner_ad_unit_id));
			activity.interstitialAdRequest = new AdRequest.Builder().build();
			activity.interstitialAd.loadAd(activity.interstitialAdRequest);
			activity.interstitialAd
					.setAdListener(new InterstitialAdListener(this));
		}
		// The position is autoboxed to an Integer, which matches the keys MainActivity stored.
		String newsId = activity.positionMap.get(position)
				.toString();
		activity.loadNews(position, newsId,
				(NewsEntry) activity.newsMap.get(newsId));
	}

}
