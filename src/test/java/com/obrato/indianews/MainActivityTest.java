/*
 * Drives MainActivity through Robolectric and checks it from end to end: the table filled at
 * start, drawer picks and the interstitial on the fourth pick, the action bar title and share
 * item, the share and rate intents, Back through page history and then an exit prompt, restart
 * after process death, links and full-screen views, and rebuilding the table. The static helpers
 * start the activity, click drawer rows and run the drawer's slide, and CustomizeNewsActivityTest
 * calls them too. Several checks read MainActivity's static webView, newsView and frameContainer,
 * so they always reflect the activity created last.
 */
package com.obrato.indianews;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Index i of titles and of urls belongs to the same source, which lets the tests match a
	 * drawer row to its page and title.
	 */
	private final String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.nav_drawer_items);
	private final String[] urls = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.news_urls);

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static ListView drawer(MainActivity activity) {
		return (ListView) activity.findViewById(R.id.list_newspapersmenu);
	}

	static void pick(MainActivity activity, int row) {
		// The row is passed as both position and id, matching the adapter's getItemId; idling then
		// runs posted work before the drawer slides.
		drawer(activity).performItemClick(null, row, row);
		shadowOf(getMainLooper()).idle();
		slideDrawer(activity);
	}

	/** Whether the drawer is open, once its slide has run. */
	static boolean drawerOpen(MainActivity activity) {
		return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(drawer(activity));
	}

	/**
	 * Runs the drawer's slide through one second of frames. Robolectric draws no frames, so the
	 * test calls computeScroll, as a device's draw pass would.
	 */
	static void slideDrawer(MainActivity activity) {
		DrawerLayout layout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		// 60 frames of 16 ms give 960 ms of clock time, and each idle moves the clock forward
		// before computeScroll steps the drawer's scroller.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
			layout.computeScroll();
		}
	}

	private boolean shareVisible(MainActivity activity) {
		// Create runs and then prepare, as on a menu refresh, so the visibility read is the one
		// prepare leaves.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu.findItem(R.id.action_shareapp).isVisible();
	}

	@Test
	public void startFillsTableAndLoadsFirstSourceWithDrawerOpen() {
		MainActivity activity = start();
		// Each source needs a row whose isActive holds the string "true".
		assertEquals(titles.length, DatabaseUtils.queryNumEntries(activity.database, "indianews", "isActive = ?", new String[]{"true"}));
		assertEquals(titles.length, drawer(activity).getAdapter().getCount());
		assertEquals(urls[0], MainActivity.webView.getUrl());
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_container) instanceof NewsWebFragment);
		assertSame(MainActivity.newsView, ((ViewGroup) activity.findViewById(R.id.frame_container)).getChildAt(0));
		assertTrue(drawerOpen(activity));
	}

	@Test
	public void pickLoadsSourceClosesDrawerAndEveryFourthShowsInterstitial() {
		MainActivity activity = start();
		// Each of the first three picks loads its URL, sets the title and closes the drawer while
		// no interstitial exists. The fourth pick creates one; it reports loaded only once its
		// posted load has run, which the idle in pick does, and then it must have been shown.
		for (int row = 1; row <= 3; row++) {
			pick(activity, row);
			assertEquals(urls[row], MainActivity.webView.getUrl());
			assertEquals(titles[row], activity.getActionBar().getTitle());
			assertFalse(drawerOpen(activity));
			assertNull(activity.interstitialAd);
		}
		pick(activity, 4);
		assertEquals(urls[4], MainActivity.webView.getUrl());
		assertTrue(activity.interstitialAd.isLoaded());
		assertTrue(activity.interstitialAd.shown);
	}

	@Test
	public void drawerShowsAppTitleAndHidesShareWhileOpen() {
		MainActivity activity = start();
		// The drawer starts open, so share is hidden. Each home click toggles the drawer, and the
		// title is the source's title when the drawer is closed and the app name when it is open.
		assertFalse(shareVisible(activity));
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		slideDrawer(activity);
		assertFalse(drawerOpen(activity));
		assertEquals(titles[0], activity.getActionBar().getTitle());
		assertTrue(shareVisible(activity));
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		slideDrawer(activity);
		assertTrue(drawerOpen(activity));
		assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
		assertFalse(shareVisible(activity));
	}

	@Test
	public void shareOffersTheAppText() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.action_shareapp);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(AppConstants.shareSubject, share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(AppConstants.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensMarketOrTellsThereIsNone() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.action_rateApp);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
		// With checkActivities on, startActivity throws when no activity matches the intent, as on
		// a device with no market app, so the second click must end in the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.action_rateApp);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backGoesBackInPageHistoryThenAsksToExit() {
		MainActivity activity = start();
		// With two history entries, the first Back steps to urls[0]; the second has no page left
		// to go back to and must show the exit dialog, where negative keeps the activity and
		// positive finishes it.
		shadowOf(MainActivity.webView).pushEntryToHistory(urls[0]);
		shadowOf(MainActivity.webView).pushEntryToHistory(urls[1]);
		activity.onBackPressed();
		assertEquals(urls[0], MainActivity.webView.getUrl());
		activity.onBackPressed();
		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreatedAfterProcessDeathRestartsAndStillAsksToExit() {
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		Bundle saved = new Bundle();
		// Clearing the static views after saving state mimics a new process, where statics are
		// lost but the bundle remains. Setup with that bundle must finish and start MainActivity
		// again, yet Back must still show the dialog.
		first.saveInstanceState(saved);
		MainActivity.newsView = null;
		MainActivity.webView = null;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup(saved);
		assertTrue(controller.get().isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		controller.get().onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		controller.pause().stop().destroy();
	}

	@Test
	public void pageKeepsLinksAndShowsFullScreenViewUntilStop() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Any link below the first source: it must be taken over and loaded in the same WebView.
		String link = urls[0] + "news/";
		assertTrue(shadowOf(MainActivity.webView).getWebViewClient().shouldOverrideUrlLoading(MainActivity.webView, link));
		assertEquals(link, MainActivity.webView.getUrl());

		// Counts hide callbacks. A second show while one view is up is refused at once, giving 1;
		// stopping the activity must remove the video, make the WebView visible again and report a
		// second hide, giving 2.
		final int[] hidden = new int[1];
		WebChromeClient.CustomViewCallback callback = new WebChromeClient.CustomViewCallback() {
			@Override
			public void onCustomViewHidden() {
				hidden[0]++;
			}
		};
		WebChromeClient chrome = shadowOf(MainActivity.webView).getWebChromeClient();
		View video = new View(controller.get());
		chrome.onShowCustomView(video, callback);
		assertSame(MainActivity.frameContainer, video.getParent());
		assertEquals(View.GONE, MainActivity.webView.getVisibility());
		chrome.onShowCustomView(new View(controller.get()), callback);
		assertEquals(1, hidden[0]);
		controller.pause().stop();
		assertNull(video.getParent());
		assertEquals(View.VISIBLE, MainActivity.webView.getVisibility());
		assertEquals(2, hidden[0]);
	}

	@Test
	public void fullScreenViewShowsInTheScreenRecreatedOnRotation() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// After recreate, the client reached through the static webView must add the video to the
		// new activity's frame. The callback is null because no hide happens here.
		controller.recreate();
		View video = new View(controller.get());
		shadowOf(MainActivity.webView).getWebChromeClient().onShowCustomView(video, null);
		assertSame(controller.get().findViewById(R.id.frame_container), video.getParent());
	}

	@Test
	public void tableIsRebuiltOnlyWhenItsSizeDiffersFromTheSources() {
		MainActivity activity = start();
		ContentValues inactive = new ContentValues();
		inactive.put("isActive", "false");
		// One source turns inactive and one row is deleted, so the table has one row fewer than
		// the sources, and the restart must rebuild it with every source active.
		activity.database.update("indianews", inactive, "newsposition = ?", new String[]{"0"});
		activity.database.delete("indianews", "newsposition = ?", new String[]{"4"});
		MainActivity restarted = start();
		assertEquals(titles.length, DatabaseUtils.queryNumEntries(restarted.database, "indianews", "isActive = ?", new String[]{"true"}));
		assertEquals(titles.length, drawer(restarted).getAdapter().getCount());
		assertEquals(urls[0], MainActivity.webView.getUrl());
	}

	@Test
	public void drawerRowMapsToItsSourceWhenSomeAreInactive() {
		MainActivity activity = start();
		ContentValues inactive = new ContentValues();
		inactive.put("isActive", "false");
		// With sources 0 and 2 inactive, the start loads source 1, and drawer row 1 must map to
		// source 3, not to index 1 of the arrays.
		activity.database.update("indianews", inactive, "newsposition IN (?, ?)", new String[]{"0", "2"});
		MainActivity restarted = start();
		assertEquals(urls[1], MainActivity.webView.getUrl());
		pick(restarted, 1);
		assertEquals(urls[3], MainActivity.webView.getUrl());
		assertEquals(titles[3], restarted.getActionBar().getTitle());
	}
}
