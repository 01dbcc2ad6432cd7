/*
 * When the consent dialog closes, brings back the start overlay and startScene, unless
 * consentGiven is set, which happens when consentMode was 0.
 */
package com.privanex.sheep;

import android.content.DialogInterface;

final class ConsentDismissListener implements DialogInterface.OnDismissListener {
	private ConsentDialog consentDialog;
	
	ConsentDismissListener(ConsentDialog consentDialog) {	
		this.consentDialog = consentDialog;
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {
		if ( this.consentDialog.consentGiven == false ) {
			consentDialog.activity.showStartOverlay();
			consentDialog.activity.currentSceneName = "startScene";
		}
	}
}
