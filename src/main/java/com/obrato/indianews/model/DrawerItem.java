package com.obrato.indianews.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the drawer: a source's title and icon.
 */
public class DrawerItem {
	private String title;
	private Drawable icon;

	/**
	 * Title and icon are fixed here; there are no setters.
	 */
	public DrawerItem(String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}
}
