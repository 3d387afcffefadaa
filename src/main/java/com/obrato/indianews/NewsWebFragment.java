/*
 * A fragment that shows MainActivity's shared WebView instead of inflating its own. onCreateView
 * takes the static newsView and webView, attaches this fragment's web and chrome clients, enables
 * JavaScript and loads MainActivity.currentUrl. If the shared view is absent, it finishes the host
 * activity and starts MainActivity again. The lifecycle callbacks pass pause, resume and memory
 * release to the WebView, and hide any custom view when the fragment stops.
 */
package com.obrato.indianews;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

@SuppressLint("NewApi")
public class NewsWebFragment extends Fragment {
	private NewsWebViewClient webViewClient;
	private NewsChromeClient chromeClient;
	View customView;
	WebChromeClient.CustomViewCallback customViewCallback;
	FrameLayout container;
	private View newsView = null;
	WebView webView = null;
	
	/**
	 * Any non-null customView counts as a custom view on screen.
	 */
	public boolean hasCustomView() {
		return customView != null;
	}

	public void hideCustomView() {
		chromeClient.onHideCustomView();
	}
	
	@TargetApi (Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		// Each fragment takes the same static WebView, so its back history carries over between
		// fragments, and MainActivity.onBackPressed steps through it.
		newsView = MainActivity.newsView;
		webView = MainActivity.webView;
		// The cast relies on the fragment being placed in frame_container, which is a FrameLayout.
		this.container = (FrameLayout) container;
				

		if(newsView == null){ // shared news view missing: restart the main activity
			Intent intent = new Intent(getActivity(), MainActivity.class);
			getActivity().finish();
			// On this path the method returns null, and webView stays null for the lifecycle
			// checks below.
			startActivity(intent);	
		}else{
			webViewClient = new NewsWebViewClient(this);
			webView.setWebViewClient(webViewClient);
			chromeClient = new NewsChromeClient(this);
			webView.setWebChromeClient(chromeClient);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLoadWithOverviewMode(false);
			webView.loadUrl(MainActivity.currentUrl);
			
		}

		return newsView;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onPause() {
		// If onCreateView took the restart path, webView is null and the lifecycle methods here
		// leave it alone.
		if (webView != null) {
			// Frees WebView memory before pausing it.
			webView.freeMemory();
			webView.onPause();
		}
		super.onPause();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onResume() {
		if (webView != null) {
			webView.onResume();
		}
		super.onResume();
	}
	
	@TargetApi (Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onStop() {
		if (webView != null) {
			webView.freeMemory();
		}
		super.onStop();
		// Any custom view is hidden after the WebView's memory is freed and super.onStop has run.
		if (hasCustomView()) {
			hideCustomView();
		}
		
	}
	
	
}
