/*
 * On the UI thread, builds a new ConsentDialog for the activity, reached through the thread's
 * click listener and holder, and shows it.
 */
package com.privanex.sheep;

final class ConsentPromptRunnable implements Runnable {
	
	private ConsentPromptThread thread;
	
	ConsentPromptRunnable(ConsentPromptThread thread) {		
		this.thread = thread;
	}
	
	@Override
	public final void run() {
		new ConsentDialog( this.thread.clickListener.holder.activity ).show();
	}
}
