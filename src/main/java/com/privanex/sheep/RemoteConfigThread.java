/*
 * Sets up Firebase Remote Config off the UI thread. Some defaults are taken from the activity's
 * current interstitial interval and more-button mode. It then starts a fetch whose completion
 * RemoteConfigListener handles.
 */
package com.privanex.sheep;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

final class RemoteConfigThread extends Thread{
    final MainActivity activity;
    
    RemoteConfigThread(MainActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        try{
            activity.remoteConfig = FirebaseRemoteConfig.getInstance();
            if(activity.isDebugMode()){
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
                activity.remoteConfig.setConfigSettings(configSettings);
            }
            
            HashMap<String, Object> configMap = new HashMap<String, Object>();
            configMap.put("max_ad_content_rating", "G");
            configMap.put("interstitial_period", activity.adIntervalMillis);
            configMap.put("show_ad_on_exit", "false");
            configMap.put("show_banner_for_children", "true");
            configMap.put("more_button_mode", activity.moreButtonMode);
            
            // The defaults are set before the fetch, so any key the fetched values lack still
            // reads these values.
            activity.remoteConfig.setDefaults(configMap);
            activity.remoteConfig.fetch().addOnCompleteListener(new RemoteConfigListener(this));
        }catch(Exception e){
            // A setup failure is only printed, and no remote values are applied on this run.
            e.printStackTrace();
        }
    }
}
