/*
 * The main screen. It keeps the indianews table in step with the drawer resource arrays, builds
 * the navigation drawer from the active rows, and shows the chosen source's page in a
 * NewsWebFragment. onCreate fills newsMap (newsId to NewsEntry) and imageMap (newsId to icon) for
 * every resource entry, and positionMap (drawer row to newsId) for active rows only.
 * NewsItemClickListener resolves a tapped row through positionMap and calls loadNews. loadNews
 * hands the URL to the fragment through static fields and, on the first load, the inflated view
 * and WebView as well. The menu opens sharing, rating and the customize screen.
 */
package com.obrato.indianews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obrato.indianews.adapter.NewsDrawerAdapter;
import com.obrato.indianews.model.DrawerItem;
import com.obrato.indianews.model.NewsEntry;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {
	public static FrameLayout frameContainer;
	/**
	 * These are static, so one inflated view and WebView outlive fragment replacement; every
	 * NewsWebFragment reuses them.
	 */
	public static View newsView = null;
	public static WebView webView = null;
	public static String currentUrl = null;
	public static HashMap drawableCache = new HashMap();
	public static ArrayList newsEntries = new ArrayList();
	private ListView drawerList;
	private String[] navTitles;
	private String[] newsUrls;
	private TypedArray navIcons;
	private DrawerLayout drawerLayout;
	private ArrayList drawerItems;
	private NewsDrawerAdapter drawerAdapter;
	private ActionBarDrawerToggle drawerToggle;
	/**
	 * appTitle is shown while the drawer is open; currentTitle, set through setTitle, is shown
	 * while it is closed.
	 */
	CharSequence appTitle ;
	CharSequence currentTitle;
	/**
	 * True only from a fresh onCreate until its loadNews call. It decides whether to inflate the
	 * shared view and whether to open or close the drawer.
	 */
	private boolean initialLoad = false;
	/**
	 * Counts drawer taps; NewsItemClickListener loads an interstitial ad whenever the count is a
	 * multiple of 4.
	 */
	int clickCount = 0;
	Fragment currentFragment = null;
	SQLiteDatabase database = null;
	InterstitialAd interstitialAd;
	AdView bottomAdView = null;
	AdRequest adRequest = null;
	AdRequest interstitialAdRequest = null;
	HashMap imageMap = new HashMap();
	/**
	 * The keys are drawer row indexes, not newsposition, so they differ from resource indexes once
	 * some sources are inactive.
	 */
	HashMap positionMap = new HashMap();
	Cursor allCursor = null;
	Cursor activeCursor = null;
	ArrayList newsNames = new ArrayList();
	HashMap newsMap = new HashMap();


	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		this.bottomAdView = (AdView) findViewById(R.id.bottomAdView);
		this.adRequest = new AdRequest.Builder().build();
		bottomAdView.loadAd(adRequest);

		
		
		currentTitle = appTitle = getTitle();

		navTitles = getResources().getStringArray(R.array.nav_drawer_items);
		newsUrls = getResources().getStringArray(R.array.news_urls);
		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.list_newspapersmenu);
		drawerItems = new ArrayList();
		

		database = openOrCreateDatabase(
				"indianewsDB", Context.MODE_PRIVATE, null);
		// isActive holds the strings "true" and "false", and every query compares it against the
		// string.
		database.execSQL("CREATE TABLE IF NOT EXISTS indianews (newsId VARCHAR, "
				+ "newsName VARCHAR, "
				+ "newsposition INTEGER, "
				+ "imageName varchar, "
				+ "newsTitle varchar, "
				+ "newsURL varchar, "
				+ "isActive boolean" 
				+ ");");
		this.allCursor = database.rawQuery(
				"SELECT newsId, newsName, newsposition, imageName, newsTitle, newsURL, isActive FROM indianews",
				null);
		int recordCount = allCursor.getCount();
		int iconsCount = navIcons.length();
		// Reseeds when the table is empty or its row count differs from the icon count. For
		// example, 12 rows and 14 icons leads to deleting every row and reinserting all 14 with
		// isActive "true", which drops earlier choices.
		boolean isInsertRequired = (allCursor.getCount() == 0)
				|| (recordCount != iconsCount);
		System.out.println("Is Insert required ::::" + isInsertRequired);
		if (isInsertRequired) {
			// The delete and the inserts are committed together by the setTransactionSuccessful
			// and endTransaction calls after the loop.
			database.beginTransaction();
			database.execSQL("delete from indianews");
		}
		for (int i = 0; i < iconsCount; i++) {
			NewsEntry newsEntry = new NewsEntry();
			String imageEntry = getDomainName(navIcons.getString(i));
			String titleEntry = navTitles[i];
			String urlEntry = newsUrls[i];
			// The id is built from the index. For example, i=3 with image "abc" gives "abc_003",
			// and i=12 gives "abc_0012". Existing rows keep matching the maps only while the
			// resource order stays the same.
			String idEntry = imageEntry + "_00" + i;
			// Without a reseed, existing rows and their isActive flags are kept, and only the
			// in-memory maps are rebuilt.
			if (isInsertRequired) {
				String isActive = "true";
				String insertTitleScript = "INSERT INTO indianews" + " (newsId,newsName,newsposition,imageName,newsTitle,newsURL,isActive)"
						+ "VALUES(?, ?, ?, ?, ?, ?, ?)";
				database.execSQL(insertTitleScript, new Object[]{
						idEntry,
						imageEntry,
						String.valueOf(i),
						imageEntry,
						titleEntry,
						urlEntry,
						isActive});
			}
			imageMap.put(idEntry, navIcons.getDrawable(i));
			
			
			newsEntry.setPosition(i);
			newsEntry.setId(idEntry);
			newsEntry.setTitle(titleEntry);
			newsEntry.setImageName(imageEntry);
			newsEntry.setUrl(urlEntry);
			newsMap.put(idEntry, newsEntry);
			// i always equals the list's current size, so this insert appends in order.
			newsNames.add(i, imageEntry);

		}
		if (isInsertRequired) {
			database.setTransactionSuccessful();
			database.endTransaction();
		}

		// Only active rows are selected, in table order; these rows become the drawer items.
		this.activeCursor = database.rawQuery(
				"SELECT newsId, newsName, newsposition, imageName, newsTitle, newsURL, isActive FROM indianews where isActive = ?", 
				new String[]{"true"});
		boolean initialDraw = true;
		String initialNewsId = null;
		int i = 0;
		int newsPosition = 0;
		if (activeCursor != null) {
			if (activeCursor.moveToFirst()) {
				do {
					String newsId = activeCursor.getString(activeCursor
							.getColumnIndex("newsId"));
					// newsposition is read as text and parsed back to the resource index stored at
					// insert.
					int rowPosition = Integer.parseInt(activeCursor.getString(activeCursor.getColumnIndex("newsposition")));
					
					// the first active row is the one shown on start
					if (initialDraw) {
						initialDraw = false;
						initialNewsId = newsId;
						newsPosition = rowPosition;
					}
					String newsTitle = activeCursor.getString(activeCursor
							.getColumnIndex("newsTitle"));
					Drawable newsImage = (Drawable) imageMap.get(newsId);
					drawerItems.add(new DrawerItem(newsTitle, newsImage));
					// i counts active rows, so positionMap keys line up with the order of
					// drawerItems.
					positionMap.put(i, newsId);
					i++;

				} while (activeCursor.moveToNext());
			}
		}
		
		
		// Recycled only after the loop's last getString and getDrawable calls on the array.
		navIcons.recycle();
		drawerList.setOnItemClickListener(new NewsItemClickListener(this));
		drawerAdapter = new NewsDrawerAdapter(getApplicationContext(),
				drawerItems);
		drawerList.setAdapter(drawerAdapter);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		drawerToggle = new DrawerToggleListener(this,this,drawerLayout,R.drawable.ic_drawer,
				R.string.app_name,R.string.app_name);
	
		drawerLayout.setDrawerListener(drawerToggle);
		// The first page loads only on a fresh start; CustomizeOkListener will not save an
		// all-unchecked state, so an active row exists after customizing.
		if (savedInstanceState == null) {
			initialLoad = true;
			
			loadNews(
					newsPosition, 
					initialNewsId, 
					(NewsEntry) newsMap.get(initialNewsId));
		}
	}

	
	/**
	 * Creates a new NewsWebFragment on each call. It sets the static currentUrl before committing,
	 * because the fragment's onCreateView loads that URL. On the first load it also inflates the
	 * shared fragment_news view and its WebView, and opens the drawer so the choices are visible.
	 * Later calls close the drawer.
	 */
	final void loadNews(int position, String newsId, NewsEntry newsItem) {
		currentFragment = new NewsWebFragment();
		frameContainer = (FrameLayout) findViewById(R.id.frame_container);
		if (initialLoad) {
			newsView = this.getLayoutInflater().inflate(R.layout.fragment_news,	null, false);
			webView = (WebView) newsView.findViewById(R.id.webview_news);
		}
		currentUrl = newsItem.getUrl();
		if (currentFragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.frame_container, currentFragment);
			fragmentTransaction.commit();
			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);
			setTitle(newsItem.getTitle());
			if (initialLoad) {
				drawerLayout.openDrawer(drawerList);
				initialLoad = false;
			} else {
				drawerLayout.closeDrawer(drawerList);
			}
		} else {
			Log.e("MainActivity", "Error in creating fragment");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate( R.menu.main, menu);
		return true;
	}


	@SuppressLint("DefaultLocale")
	private String getDomainName(String url){
		String domainName = "";
		domainName = url.split("/")[2];
		domainName = domainName.replace(".", "#");
		domainName = domainName.split("#")[0];
		
		return domainName;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isValidOption = true;
		// The toggle consumes taps on the home/drawer icon before the menu switch runs.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return isValidOption;
		}
		switch (item.getItemId()) {
		case R.id.action_shareapp:
			shareApp();
			break;
		case R.id.action_rateApp:
			rateApp();
			break;
		case R.id.action_customize_news:
			openCustomizeNews();
			break;
		default:
			isValidOption = super.onOptionsItemSelected(item);
			break;

		}
		return isValidOption;

	}

	private void shareApp() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppConstants.shareSubject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText);
		startActivity(Intent.createChooser(shareIntent, "Share App link"));
	}

	private void closeResources(){
		activeCursor.close();
		allCursor.close();
		database.close();
	}
	
	private void rateApp() {
		// Opens the store page through the market scheme; if no app handles that scheme, a toast
		// is shown instead.
		Uri marketUri = Uri.parse("market://details?id=" + AppConstants.packageName);
		 Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		 try {
		        startActivity(marketIntent);
		} 
		 catch (ActivityNotFoundException e) {
		        Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
		    }
		
	}
	
	private void openCustomizeNews(){
		 Intent customizeNews = new Intent(this, CustomizeNewsActivity.class);
		 startActivity(customizeNews);
	}

	

	@Override
	public void setTitle(CharSequence title) {
		// Stored so that DrawerToggleListener can put this title back when the drawer closes.
		currentTitle = title;
		if(currentTitle == null){
			onStart();
		}
		getActionBar().setTitle(currentTitle);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after the activity's state is restored, so the drawer indicator matches whether the
		// drawer is open.
		drawerToggle.syncState();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Called again after each invalidateOptionsMenu from the toggle; share is hidden while the
		// drawer is open.
		boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
		menu.findItem(R.id.action_shareapp).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		closeResources();
		finish();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}
	

	
	@Override
	protected void onStop() {
		closeResources();
		super.onStop();
	}

	@Override
	protected void onPause() {
		closeResources();
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Back steps through the WebView's history first, and only asks to exit once that history
		// is empty or, on an instance recreated after the process was killed, there is no WebView yet.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {

			new AlertDialog.Builder(this).setMessage("Are you sure you want to exit?").setCancelable(
							false).setPositiveButton("Yes", new ExitDialogListener(this))
					.setNegativeButton("No", null).show();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	public void showInterstitialIfReady() {
		// Called from InterstitialAdListener.onAdLoaded; the ad is shown only if it reports that
		// it has loaded.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

	}
	
}
