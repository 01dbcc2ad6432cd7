/*
 * Runs on the UI thread, where an AsyncTask has to be started. When the network is up, it starts
 * the banner image download, passing the image name first and the package to open second.
 */
package com.privanex.sheep;

final class AdBannerLoadRunnable implements Runnable {
	private AdBannerLoadThread thread;
	
	AdBannerLoadRunnable(AdBannerLoadThread thread){
		this.thread = thread;
	}
	
    @Override
    public final void run() {
    	if(thread.owner.activity.isNetworkAvailable()){
        	try{
        		if(thread.owner.orientedPackage != null){
        			new HomeAdBitmapTask(thread.owner).execute(thread.owner.orientedPackage, thread.owner.pickedPackage);
                }
        	}catch(Exception e){}
    	}
    }
}
