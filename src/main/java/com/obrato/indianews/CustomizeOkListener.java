/*
 * When OK is clicked, pairs each checkbox's newsId tag with an isActive value of "true" or "false"
 * in a NewsRecord. It writes those values to the indianews table only if at least one box is
 * checked; otherwise it shows a toast and leaves the table and the screen as they are. After a
 * save it finishes the customize screen and starts MainActivity, which rebuilds its drawer from
 * the active rows.
 */
package com.obrato.indianews;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.obrato.indianews.adapter.NewsRecord;

import java.util.ArrayList;

class CustomizeOkListener implements View.OnClickListener {

    final CustomizeNewsActivity activity;


    CustomizeOkListener(CustomizeNewsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        ArrayList< NewsRecord> records = new ArrayList();
        // Stays true until a checked box is seen. For example, three unchecked boxes lead to the
        // toast and no update.
        boolean isNoSelection = true;
        for (int i = 0; i < activity.checkBoxes.size(); i++) {

            ContentValues contentValues = new ContentValues();
            String newsId = ((CheckBox) activity.checkBoxes.get(i)).getTag()
                    .toString();
            String isActive = null;
            if (((CheckBox) activity.checkBoxes.get(i)).isChecked()) {
                isActive = "true";
                isNoSelection = false;
            } else {
                isActive = "false";
            }
            // Written as text so that MainActivity's "isActive = ?" query with "true" matches it.
            contentValues.put("isActive", isActive);
            NewsRecord newsrecord = new NewsRecord();
            newsrecord.setId(newsId);
            newsrecord.setValues(contentValues);
            records.add(newsrecord);
        }
        if (isNoSelection) {
            Toast.makeText(activity.getApplicationContext(),
                    AppConstants.noSelectionMessage , Toast.LENGTH_LONG).show();
        } else {
            for (int j = 0; j < records.size(); j++) {
                NewsRecord newsRecord = records.get(j);
                ContentValues values = newsRecord.getValues();
                String id = newsRecord.getId();
                // Each record is its own update, matched by newsId. No transaction is opened here.
                activity.database.update("indianews", values, "newsId = ?", new String[]{id});
            }
        }
        if (!isNoSelection) {
            try {
                Intent intent = new Intent(activity, MainActivity.class);
                // Finishing first takes this screen off the back stack, so Back from the new
                // MainActivity does not return to it.
                activity.finish();
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
