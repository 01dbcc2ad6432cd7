/*
 * On the UI thread, builds and shows a dialog that asks whether to withdraw consent. It holds a
 * scrolling text, a Yes button wired to ConsentSaveClickListener, which records consentMode 2, and
 * a No button wired to DenyClickListener, which changes nothing.
 */
package com.privanex.sheep;

import android.app.AlertDialog;
import android.os.Build;
import android.widget.ScrollView;
import android.widget.TextView;

final class WithdrawDialogRunnable implements Runnable {
	
	private WithdrawThread thread;
	
	WithdrawDialogRunnable(WithdrawThread thread) {		
		this.thread = thread;
	}
	
	@Override
	public final void run() {
		
		MainActivity activity = thread.clickListener.holder.activity;
		
		AlertDialog.Builder builder = new AlertDialog.Builder( activity );
		builder.setTitle(R.string.withdraw_consent);
		
		ScrollView scroll = new ScrollView(activity.getApplicationContext());		 
		TextView withdrawText = new TextView(activity); 
		withdrawText.setText(R.string.withdraw_consent_test);			
		scroll.addView(withdrawText);
		builder.setView(scroll);			
		builder.setPositiveButton(R.string.yes, new ConsentSaveClickListener(activity));			
		builder.setNegativeButton(R.string.no, new DenyClickListener(activity));
		
		// Only on API 17 and up, where the builder accepts a dismiss listener, is the start
		// overlay hidden. ResumeDismissListener then restores it and startScene once the dialog
		// closes.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setOnDismissListener(new ResumeDismissListener(activity));
            activity.hideStartOverlay();
			activity.currentSceneName = "alertDialogScene";
        }
		builder.show();
	}
}
