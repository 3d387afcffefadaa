/*
 * A drawer toggle that swaps the action bar title: the app title while the drawer is open, and the
 * current source title while it is closed. Each swap calls invalidateOptionsMenu, which makes
 * MainActivity.onPrepareOptionsMenu run again and show or hide the share item.
 */
package com.obrato.indianews;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggleListener extends ActionBarDrawerToggle {

	final MainActivity activity;

	/**
	 * MainActivity passes itself both as activity (for titles and the menu) and as hostActivity
	 * (for the superclass).
	 */
	DrawerToggleListener(MainActivity activity, Activity hostActivity,
			DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(hostActivity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		activity.getActionBar().setTitle(activity.appTitle);
        activity.invalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		 activity.getActionBar().setTitle(activity.currentTitle);
	     activity.invalidateOptionsMenu();
	}

}
