/*
 * Runs on a background thread while the network is up. If the package list has already loaded, it
 * picks a new banner package. Otherwise it first fetches the list from the banner base address.
 */
package com.privanex.sheep;

final class AdListCheckThread extends Thread{
	private HomeAdBanner banner;
	
	AdListCheckThread(HomeAdBanner banner){
		this.banner = banner;
	}
	
    @Override
    public final void run() {
    	if(banner.activity.isNetworkAvailable()){
        	try{
        		if(banner.listLoaded == true){
        			banner.chooseRandomPackage();
        		}else{
        			new HomeAdListTask(banner).execute(HomeAdBanner.bannerBaseUrl);
        		}
        	}catch(Exception e){}
        }
    }
}
