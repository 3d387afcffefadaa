package com.obrato.indianews.adapter;

import android.content.ContentValues;

/**
 * A row of the indianews table to update: its newsId and the new column values.
 */
public class NewsRecord {
	private String id;
	private ContentValues values;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ContentValues getValues() {
		return values;
	}

	/**
	 * Keeps the object passed in, so a later change to it shows in this record.
	 */
	public void setValues(ContentValues values) {
		this.values = values;
	}
}
