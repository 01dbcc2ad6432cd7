/*
 * Handles the consent dialog's Cancel button with an empty body. AlertDialog still closes the
 * dialog, and no consent state changes.
 */
package com.privanex.sheep;

import android.content.DialogInterface;

final class ConsentCancelListener implements DialogInterface.OnClickListener {
	private ConsentDialog consentDialog;
	
	ConsentCancelListener(ConsentDialog consentDialog) {	
		this.consentDialog = consentDialog;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {}
}
