/*
 * Builds and shows the rating prompt on the UI thread. The later button goes to DialogOkListener
 * and the now button goes to RateClickListener, both taken from the activity.
 */
package com.privanex.sheep;

import android.app.AlertDialog;
import android.os.Build;
import android.widget.TextView;

final class AlertDialogRunnable implements Runnable {
    private AlertDialogThread thread;
    
    AlertDialogRunnable(AlertDialogThread thread){
        this.thread = thread;
    }
    
    @Override
    public final void run() {
        final MainActivity activity = thread.callback.activity;
        // Setting this to 2 before showing means StartupTimerCallback counts it down on later
        // startups instead of prompting again, until it reaches zero.
        activity.alertShown = 2;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.icon);
        TextView message = new TextView(activity);
        message.setText(R.string.feedbackdescription2);
        builder.setView(message);
        builder.setPositiveButton(R.string.later, new DialogOkListener(activity));
        builder.setNegativeButton(R.string.now, new RateClickListener(activity));
        
        // AlertDialog.Builder.setOnDismissListener exists only from API 17. On older devices the
        // dismiss listener, the overlay hiding and the scene name change are all skipped.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
            builder.setOnDismissListener(new SceneDismissListener(activity));
            activity.hideStartOverlay();
            activity.currentSceneName = "alertDialogScene";
        }
        
        builder.show();

    }
}
