/*
 * Handles the withdraw dialog's Yes button. It sets consentMode to 2 and saves preferences. It
 * then stores a readable record under the consentResult key of the activity's private preferences.
 * The record joins the consent texts, a fixed list of ad providers, the option labels, the chosen
 * option, and the local date and time of the click.
 */
package com.privanex.sheep;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Calendar;

final class ConsentSaveClickListener implements DialogInterface.OnClickListener {
	
	private MainActivity activity;
	
	ConsentSaveClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.consentMode = 2;
		this.activity.savePreferences();

		// The chosen option written into the record is fixed to the if_you_dont_want text for this
		// button.
		String consentResult = this.activity.getResources().getString(R.string.if_you_dont_want);
		try {
			this.activity.preferences = this.activity.getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = this.activity.preferences.edit();		
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			// Calendar months count from 0, so 1 is added; for example, the third month reads 2
			// and is written as 3.
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DATE);
			int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);		
			// Numbers are not zero-padded: day 5 of month 3 gives "5.3." before the year, and
			// 9:07:03 gives "9:7:3".
			String consentText = "Consent_text: " + 
				this.activity.getResources().getString(R.string.consent_text) + " " +
				this.activity.getResources().getString(R.string.if_you_are_under) + " " +
				this.activity.getResources().getString(R.string.if_you_dont_want) + " " +
				this.activity.getResources().getString(R.string.you_will_still) +
				" Ad_providers: Google, Unity, AppBrain Consent_options: I accept / " + 
					this.activity.getResources().getString(R.string.if_you_are_under) + " / " +
					this.activity.getResources().getString(R.string.if_you_dont_want) +
				" Chosen_option: " + consentResult + " Date_of_choice_dd.mm.yyyy: " + 
					Integer.toString(day) + "." + Integer.toString(month) + "." + Integer.toString(year) +
				" Time_of_choice: " + 
					Integer.toString(hour_of_day) + ":" + Integer.toString(minute) + ":" + Integer.toString(second);				
			editor.putString("consentResult", consentText);				
			// Any exception in this block is caught and ignored, so consentMode 2 stays saved even
			// if the record was not written.
			editor.commit();
		} catch(Exception e) {
			// obviously some error has taken place though we don't know where
			// proceed as if everything is fine...
		}
	}
	
}
