package com.obrato.indianews;

import android.content.DialogInterface;
import android.support.v4.app.m;

/**
 * Handles the Yes button of the exit prompt by passing the activity to m.a.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
final MainActivity activity;


	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		m.a(activity);
		
	}


}
