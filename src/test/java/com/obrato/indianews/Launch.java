package com.obrato.indianews;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: MainActivity through create, start, resume and visible in Robolectric, with the
 * main looper idled, then what the screen shows. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs work posted during start before the screen is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ListView drawer = (ListView) activity.findViewById(R.id.list_newspapersmenu);
		System.out.println("Action bar: " + activity.getActionBar().getTitle()
				+ (drawer.getVisibility() == View.VISIBLE ? " (drawer open)" : ""));
		System.out.println("Source: " + activity.currentTitle);
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			// No recycled view is passed, so each row is inflated fresh, as the adapter does for a
			// new row.
			TextView row = (TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.title);
			System.out.println("Drawer row " + (i + 1) + ": " + row.getText());
		}
		System.out.println("WebView: " + MainActivity.webView.getUrl());
	}
}
