/*
 * Serves as the withdraw dialog's No button. Its empty handler leaves consent as it was while the
 * dialog closes.
 */
package com.privanex.sheep;

import android.content.DialogInterface;

final class DenyClickListener implements DialogInterface.OnClickListener {
		
	private MainActivity activity;
	
	DenyClickListener(MainActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {}		
}
