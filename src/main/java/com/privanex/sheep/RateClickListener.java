package com.privanex.sheep;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateClickListener implements DialogInterface.OnClickListener {
	
	private MainActivity activity;
	
	RateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * feedbackShown is saved before the store lookup, so it stays set even when no store app
	 * exists.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		this.activity.feedbackShown = true;
		this.activity.savePreferences();			
		
		Uri uri = Uri.parse("market://details?id=" + "com.privanex.sheep");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// Starts the market link only if at least one activity resolves it. This avoids
		// ActivityNotFoundException.
		if (this.activity.getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0) {
			this.activity.startActivity(goToMarket);
		}
	}
}
