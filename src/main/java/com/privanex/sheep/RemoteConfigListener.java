/*
 * Copies fetched remote values into fields of the activity held by RemoteConfigThread: the ad
 * content rating, the interstitial interval, the exit-ad and banner switches, and the more-button
 * mode. Each value is checked before use. An unknown rating, an interval outside 1 to 300000 ms,
 * or a mode of 3 or more keeps the activity's current value.
 */
package com.privanex.sheep;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Applies remote values to the activity, and only when the fetch succeeded.
 */
final class RemoteConfigListener implements OnCompleteListener<Void> {
    private RemoteConfigThread owner;
    
    RemoteConfigListener(RemoteConfigThread owner){
        this.owner = owner;
    }
    
    @Override
    public final void onComplete(Task<Void> task) {
        if(task.isSuccessful()){
            try{
                // Activation comes first so that the getters below read the values just fetched.
                owner.activity.remoteConfig.activateFetched();
            
                String maxRating = owner.activity.remoteConfig.getString("max_ad_content_rating");
                // Below consent mode 3, only the four listed ratings are copied; any other string
                // leaves the rating unchanged.
                if(owner.activity.consentMode < 3){
                    switch (maxRating) {
                        case "G":
                            owner.activity.maxAdContentRating = "G"; break;
                        case "PG":
                            owner.activity.maxAdContentRating = "PG"; break;
                        case "T":
                            owner.activity.maxAdContentRating = "T"; break;
                        case "MA":
                            owner.activity.maxAdContentRating = "MA"; break;
                    }
                }
                
                try{
                    // The key includes the current interval: for example, an interval of 60000
                    // reads interstitial_period_60000. An accepted value replaces the interval, so
                    // the next fetch uses a different key.
                    long adPeriod = owner.activity.remoteConfig.getLong("interstitial_period_" + Long.toString(owner.activity.adIntervalMillis));
                    if((adPeriod > 0) && (adPeriod <= 300000)){
                        owner.activity.adIntervalMillis = adPeriod;
                    }
                }catch(Exception e){}
                
                if(owner.activity.remoteConfig.getBoolean("show_ad_on_exit")){
                    owner.activity.showAdOnExit(true);
                    if(owner.activity.interstitialAd != null){
                        if(owner.activity.interstitialAd.isLoading() == false && !owner.activity.interstitialAd.isLoaded()){                              
                            owner.activity.interstitialAd.show();
                        }
                    }
                }
                
                if(!owner.activity.remoteConfig.getBoolean("show_banner_for_children")){
                    owner.activity.showBanner(false);
                    if(owner.activity.consentMode == 3){
                        owner.activity.hideStartOverlay();
                    }
                }
            }catch(Exception e){
                // An exception anywhere above returns early, so more_button_mode is not applied on
                // that fetch.
                return;
            }
            
            try{
                long moreButtonMode = owner.activity.remoteConfig.getLong("more_button_mode");
                if(moreButtonMode < 3){
                    // Any long value below 3 is cast to int and stored; 3 or more keeps the
                    // current mode.
                    owner.activity.moreButtonMode = (int)moreButtonMode;
                }
            }catch(Exception e){
                return;
            }
        }
    }
}
