package com.obrato.indianews;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Shows a page's full-screen view (a video) in the fragment's container in place of the WebView,
 * and takes it out again on hide.
 */
class NewsChromeClient extends WebChromeClient {

	final NewsWebFragment fragment;

	NewsChromeClient(NewsWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// only one full-screen view at a time
		if (fragment.customView != null) {
			// The extra view is refused at once through its own callback, so the one already
			// showing stays.
			callback.onCustomViewHidden();
			return;
		}
		fragment.customView = view;
		fragment.customViewCallback = callback;
		fragment.webView.setVisibility(View.GONE);
		fragment.container.addView(view);
	}

	@Override
	public void onHideCustomView() {
		// Expects a view to be showing; with none, customViewCallback is null and the call below
		// throws.
		fragment.container.removeView(fragment.customView);
		fragment.webView.setVisibility(View.VISIBLE);
		fragment.customViewCallback.onCustomViewHidden();
		fragment.customView = null;
		fragment.customViewCallback = null;
	}
}
