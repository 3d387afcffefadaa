package com.obrato.indianews;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps a link that a page follows in the shared WebView, so Back steps back through it.
 */
class NewsWebViewClient extends WebViewClient {

	NewsWebViewClient(NewsWebFragment fragment) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// True means this method took the URL, so WebView does not load it again.
		return true;
	}
}
