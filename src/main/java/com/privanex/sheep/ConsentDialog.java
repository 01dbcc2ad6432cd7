/*
 * Builds and shows the consent dialog: a scrolling text, underlined Privacy Policy and EULA
 * entries that open their links, and an OK button that records consent. A Cancel button is added
 * only when consentMode is not 0. When consentMode is 0, the dialog can't be cancelled and
 * consentGiven is set before it is shown, so the dismiss listener won't bring back the start
 * overlay.
 */
package com.privanex.sheep;

import android.app.AlertDialog;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ConsentDialog {
	
	final MainActivity activity;
	private AlertDialog dialog;
	/**
	 * ConsentDismissListener reads this flag. While it is false, dismissing the dialog restores
	 * the start overlay and the startScene name.
	 */
	boolean consentGiven;
	
	public ConsentDialog(MainActivity activity) {
		
		this.activity = activity;
		this.dialog = null;
		this.consentGiven = false;
		
	}
	
	public final void show() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activityInstance);
		builder.setTitle(R.string.consent);
		// With consentMode 0, back presses and outside taps can't close the dialog, and no Cancel
		// button is added, so OK is the only way out.
		if (this.activity.consentMode == 0) {
			builder.setCancelable(false);
		}
		ScrollView scroll = new ScrollView(this.activity.getApplicationContext());
		LinearLayout layout = new LinearLayout(this.activity.getApplicationContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(layout);
				
		TextView withdrawText1 = new TextView(this.activity.activityInstance);
		withdrawText1.setText(R.string.you_will_still);
		layout.addView(withdrawText1);

		TextView privacyLinkText = new TextView(this.activity.activityInstance);
		SpannableString withdrawText2 = new SpannableString("\nPrivacy Policy");
		withdrawText2.setSpan(new UnderlineSpan(), 0, withdrawText2.length(), 0);
		privacyLinkText.setText(withdrawText2);
		
		privacyLinkText.setOnClickListener(new ConsentPrivacyLinkListener(this));
		layout.addView(privacyLinkText);

		TextView eulaLinkText = new TextView(this.activity.activityInstance);
		SpannableString withdrawText3 = new SpannableString("EULA");
		withdrawText3.setSpan(new UnderlineSpan(), 0, withdrawText3.length(), 0);
		eulaLinkText.setText(withdrawText3);
		
		eulaLinkText.setOnClickListener(new ConsentEulaLinkListener(this));
		layout.addView(eulaLinkText);

		builder.setView(scroll);
		
		builder.setPositiveButton( "OK", new ConsentAcceptListener(this) );
	
		if (this.activity.consentMode != 0) {
			builder.setNegativeButton( "Cancel", new ConsentCancelListener(this) );
		}
		if (this.activity.consentMode == 0) {
			consentGiven = true;			
		}
		// AlertDialog.Builder accepts a dismiss listener only from API 17. So only on those
		// versions is the overlay hidden and the scene named alertDialogScene, with the listener
		// able to restore both afterwards.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			builder.setOnDismissListener(new ConsentDismissListener(this));
			this.activity.hideStartOverlay();
			this.activity.currentSceneName = "alertDialogScene";
		}
		this.dialog = builder.create();
		dialog.show();
	}
}
