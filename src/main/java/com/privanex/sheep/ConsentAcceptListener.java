/*
 * Handles the consent dialog's OK button. It sets consentMode to 3 and the maximum ad content
 * rating to "G", saves them through savePreferences, and only then starts the activity's
 * background tasks.
 */
package com.privanex.sheep;

import android.content.DialogInterface;

final class ConsentAcceptListener implements DialogInterface.OnClickListener {
	private ConsentDialog consentDialog;
	
	ConsentAcceptListener(ConsentDialog consentDialog) {	
		this.consentDialog = consentDialog;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		this.consentDialog.activity.consentMode = 3;
		this.consentDialog.activity.maxAdContentRating = "G";
		this.consentDialog.activity.savePreferences();
		
		this.consentDialog.activity.startBackgroundTasks();
	}
}
