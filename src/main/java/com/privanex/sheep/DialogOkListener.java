/*
 * On a dialog button click, saves the activity's current preferences through savePreferences and
 * changes no state itself.
 */
package com.privanex.sheep;

import android.content.DialogInterface;

final class DialogOkListener implements DialogInterface.OnClickListener {
	
	private MainActivity activity;
	
	DialogOkListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {		
		this.activity.savePreferences();		
	}
}
