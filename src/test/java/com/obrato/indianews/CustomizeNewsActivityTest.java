/*
 * Checks the customize screen opened from MainActivity's menu. Unchecking one of the five sources
 * and pressing OK must finish the screen, start MainActivity and leave a drawer of four rows.
 * Pressing OK with no source checked must only show a toast and change nothing.
 */
package com.obrato.indianews;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomizeNewsActivityTest {

	/**
	 * Builds the customize activity from the very intent the menu click started, so it gets
	 * whatever that intent carries.
	 */
	private CustomizeNewsActivity openCustomize() {
		MainActivity main = MainActivityTest.start();
		shadowOf(main).clickMenuItem(R.id.action_customize_news);
		return Robolectric.buildActivity(CustomizeNewsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private void pressOk(CustomizeNewsActivity customize) {
		// The OK button is found by its view tag, not by an id.
		customize.getWindow().getDecorView().findViewWithTag("OK").performClick();
	}

	@Test
	public void uncheckedSourceLeavesTheDrawerAfterOk() {
		CustomizeNewsActivity customize = openCustomize();
		assertEquals(5, customize.checkBoxes.size());
		for (Object box : customize.checkBoxes) {
			assertTrue(((CheckBox) box).isChecked());
		}
		((CheckBox) customize.checkBoxes.get(0)).setChecked(false);
		pressOk(customize);
		assertTrue(customize.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(customize).getNextStartedActivity().getComponent().getClassName());
		// A new MainActivity reads the saved choice back: the drawer holds four rows, and the page
		// loaded is index 1 of news_urls, the first source still checked.
		MainActivity restarted = MainActivityTest.start();
		assertEquals(4, MainActivityTest.drawer(restarted).getAdapter().getCount());
		assertEquals(restarted.getResources().getStringArray(R.array.news_urls)[1], MainActivity.webView.getUrl());
	}

	@Test
	public void okWithNoneCheckedOnlyTellsTheUser() {
		CustomizeNewsActivity customize = openCustomize();
		for (Object box : customize.checkBoxes) {
			((CheckBox) box).setChecked(false);
		}
		pressOk(customize);
		assertEquals(AppConstants.noSelectionMessage, ShadowToast.getTextOfLatestToast());
		assertFalse(customize.isFinishing());
		assertNull(shadowOf(customize).getNextStartedActivity());
		assertEquals(5, MainActivityTest.drawer(MainActivityTest.start()).getAdapter().getCount());
	}
}
