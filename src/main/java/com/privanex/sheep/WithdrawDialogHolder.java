/*
 * Shares one dialog and a withdrawn flag among the withdraw listeners. The flag starts false and
 * the dialog null until assigned.
 */
package com.privanex.sheep;

import android.app.AlertDialog;

public final class WithdrawDialogHolder {
	
	final MainActivity activity;
	AlertDialog dialog;
	boolean withdrawn;
	
	public WithdrawDialogHolder(MainActivity activity) {
		this.activity = activity;
		this.dialog = null;
		this.withdrawn = false;
	}
}
