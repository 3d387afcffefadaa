package com.obrato.indianews;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * Handles the Yes button of the exit prompt by finishing the app's activities.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
final MainActivity activity;


	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		ActivityCompat.finishAffinity(activity);
		
	}


}
