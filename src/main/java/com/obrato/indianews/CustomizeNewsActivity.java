/*
 * Builds a scrollable screen with one checkbox per row of the indianews table, followed by an OK
 * button. Each box is tagged with its row's newsId and starts checked when the row's isActive text
 * is "true". The checkBoxes list and the open database are package-visible, so CustomizeOkListener
 * can read the choices and write them back on click. The database handle opened in onCreate stays
 * open until onDestroy.
 */
package com.obrato.indianews;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class CustomizeNewsActivity extends Activity {

	/**
	 * Holds only the most recently created box; the full set is kept in checkBoxes.
	 */
	CheckBox checkBox = null;
	ArrayList newsList = null;
	/**
	 * Filled in cursor order. CustomizeOkListener reads each box's tag back as the newsId for its
	 * update.
	 */
	ArrayList checkBoxes = null;
	SQLiteDatabase database = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		LinearLayout favouriteItemsLayout = null;

		ScrollView customizeLayout = new ScrollView(this);

		favouriteItemsLayout = new LinearLayout(this);
		favouriteItemsLayout.setTag("favouriteItems");
		favouriteItemsLayout.setOrientation(LinearLayout.VERTICAL);
		customizeLayout.addView(favouriteItemsLayout);

		this.newsList = MainActivity.newsEntries;
		this.checkBoxes = new ArrayList();
		// Opens the same database that MainActivity creates and seeds, so the indianews table
		// already exists here.
		database = openOrCreateDatabase("indianewsDB", Context.MODE_PRIVATE, null);
		// Selects every row, active or not, so that deselected sources can be turned back on.
		Cursor cursor = database.rawQuery("SELECT newsId, newsName, imageName, newsTitle, isActive FROM indianews", null);
		if (cursor != null) {
			// On an empty table moveToFirst returns false, and the screen shows only the OK
			// button.
			if (cursor.moveToFirst()) {
				do {
					String newsId = cursor.getString(cursor.getColumnIndex("newsId"));
					String newsTitle = cursor.getString(cursor.getColumnIndex("newsTitle"));
					String isActive = cursor.getString(cursor.getColumnIndex("isActive"));
					checkBox = new CheckBox(this);
					// The newsId tag is the key that CustomizeOkListener uses in its "newsId = ?"
					// update.
					checkBox.setTag(newsId);
					checkBox.setText(newsTitle);
					// isActive is stored as the text "true" or "false", and the match ignores
					// case.
					if (isActive.equalsIgnoreCase("true")) {
						checkBox.setChecked(true);
					}
					checkBoxes.add(checkBox);
					favouriteItemsLayout.addView(checkBox);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		setContentView(customizeLayout);

		Button okButton = new Button(this);
		okButton.setText("OK");
		okButton.setTag("OK");
		// The button is added after the loop, so it always sits below the last checkbox.
		favouriteItemsLayout.addView(okButton);
		okButton.setOnClickListener(new CustomizeOkListener(this));

	}

	@Override
	protected void onDestroy() {
		database.close();
		finish();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
