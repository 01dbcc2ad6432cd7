/*
 * Holds the state of the home-screen promo banner and drives its cycle. startBanner runs once and
 * starts AdListCheckThread, which either fetches the weighted package list through HomeAdListTask
 * or, once the list is loaded, calls chooseRandomPackage. That pick goes through
 * AdBannerLoadThread to HomeAdBitmapTask, which downloads the image and swaps a new sprite into
 * the HUD. showBanner and hideBanner attach and detach that HUD on the camera. A tap calls
 * openStore, which opens the current target and then starts the next check. The fields are
 * package-private and shared directly with those threads and tasks.
 */
package com.privanex.sheep;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public final class HomeAdBanner {
	final MainActivity activity;
	/**
	 * Holds the last banner image address built by HomeAdBitmapTask.
	 */
	String adUrl;
	static String bannerBaseUrl = "https://promo.example/ads-banner/";
	/**
	 * The thing openStore opens: a package name when it starts with "com.", otherwise a URI. It
	 * starts as the activity's package and is replaced each time a new image loads.
	 */
	String targetPackage;
	/**
	 * The image name to download: the pick as it is in portrait, or the pick with "_hor" appended
	 * in landscape.
	 */
	String orientedPackage;
	String pickedPackage;
	boolean loaded;
	Bitmap bitmap;
	InputStream imageStream;
	BitmapTextureAtlas atlas;
	PixelBitmapSource bitmapSource;
	TextureRegion region;
	HUD hud;
	Sprite bannerSprite;
	private Sprite adSignSprite;
	private boolean visible;
	float bannerWidth;
	float bannerHeight;
	/**
	 * Set by HomeAdListTask once the list has been parsed. Until then, each check fetches the list
	 * again.
	 */
	boolean listLoaded;
	protected ArrayList packageList;	
	/**
	 * Guards startBanner so that the cycle starts only once.
	 */
	private boolean requested;
    /**
     * Reset by each newly loaded image, so showBanner logs one impression per image.
     */
    boolean shown;
	
	public HomeAdBanner(MainActivity activity){
		this.activity = activity;
		targetPackage = activity.packageName;
		orientedPackage = "";
		pickedPackage = "";
		loaded = false;
		bitmap = null;
		listLoaded = false;
		packageList = new ArrayList();
		// The portrait size is 480 by 60; landscape widens only the width, to 615.
		bannerWidth = 480;
		bannerHeight = 60;
		requested = false;
		shown = false;
		visible = false;
		hud = new HUD();
		
		if(activity.activityInstance.getResources().getConfiguration().orientation
	               == Configuration.ORIENTATION_LANDSCAPE) {
			bannerWidth = 615;
		}
		
		// A placeholder sprite using the activity's sheepBackground region until a downloaded
		// image replaces it. The x value centers it: for example, with a camera width of 800 and a
		// banner width of 480, x = 400 - 240 = 160.
		bannerSprite = new HomeAdBannerSprite(this, MainActivity.cameraWidth/2 - bannerWidth/2, 0, bannerWidth, bannerHeight, activity.sheepBackground, activity.vertexBufferManager, activity);
		hud.attachChild(bannerSprite);
		bannerSprite.setZIndex(21);
		hud.registerTouchArea(bannerSprite);
		
		// The ad sign sits in the banner's top-right corner and is drawn above it.
		adSignSprite = new Sprite(MainActivity.cameraWidth/2 + bannerWidth/2 - 20, 0, 20, 16, activity.adSignRegion, activity.vertexBufferManager);
		hud.attachChild(adSignSprite);
		adSignSprite.setZIndex(22);
		
		// Z-indexes only take effect after sorting, and the sort keeps the sign above the banner.
		hud.sortChildren();
	}
	
    /**
     * Exceptions from starting the thread are swallowed, so a failed start simply leaves the
     * banner as it is.
     */
    private void startAdCheck() {
        try{
            (new AdListCheckThread(this)).start();
        }catch(Exception e){}
    }
    
    /**
     * Duplicates in the list act as weights. It repeats until the pick is not this app's own
     * package, or the default when the list holds no other.
     */
    public final void chooseRandomPackage(){
        do{
            if(packageList != null){
                try{
                    // An empty list makes nextInt(0) throw, and the catch turns that into the
                    // fallback package. Example: the list [a, a, b] picks a two times in three.
                    pickedPackage = (String) packageList.get(activity.random.nextInt(packageList.size()));
                    // A list of only this app's package has nothing else to pick: the default is used.
                    if(Collections.frequency(packageList, "com.privanex.sheep") == packageList.size()){
                        pickedPackage = "com.privanex.illusion";
                    }
                }catch(Exception e){
                    pickedPackage = "com.privanex.illusion";
                }
                
                // Any other orientation leaves orientedPackage unchanged.
                if(activity.activityInstance.getResources().getConfiguration().orientation
                   == Configuration.ORIENTATION_PORTRAIT){
                    orientedPackage = pickedPackage;
                }else if(activity.activityInstance.getResources().getConfiguration().orientation
                         == Configuration.ORIENTATION_LANDSCAPE){
                    orientedPackage = pickedPackage + "_hor";
                }
            }
        }while(pickedPackage.equals("com.privanex.sheep"));
        
        (new AdBannerLoadThread(this)).start();
    }
	
	/**
	 * The HUD is set only on a change from hidden to visible. The impression is logged separately,
	 * once per loaded image, even if setting the HUD threw.
	 */
	public final void showBanner(){
		try{
			if(!visible){
				visible = true;
			    activity.camera.setHUD(hud);
			}
		}catch(Exception e){}
		
		if(shown == false){
			shown = true;
			activity.logEvent("Home ad banner showed", targetPackage);
		}
	}
	
	/**
	 * Clearing the HUD takes all of its children out of view, the ad sign included.
	 */
	public final void hideBanner(){
		try{
			if(visible){
				visible = false;
			    activity.camera.setHUD(null);
			}
		}catch(Exception e){}
	}
	
    /**
     * Clears promoPending and starts the first list check. Later calls do nothing, because further
     * checks come from openStore.
     */
    public final void startBanner(){
        if(!requested){
        	activity.promoPending = false;
        	requested = true;
            startAdCheck();
        }
    }
    
    /**
     * A target starting with "com." is opened as a store details page with a referrer. If building
     * or launching that intent throws, the same page is tried again without the referrer. Any
     * other target is parsed as a URI and opened directly, and failures are ignored.
     */
    public final void openStore(){
    	if(targetPackage.startsWith("com.")){
    		try{
    			String shortPackageName = targetPackage;
	            Uri uri = Uri.parse("market://details?id=" + shortPackageName + "&referrer=utm_source%3Dapps%26utm_term%3Dsheep%26utm_campaign%3Dhome_banner");
	            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

	            // Querying first means startActivity runs only when some app can handle the page,
	            // and the click is logged only in that case.
	            if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
	                activity.startActivity(intent);
                    
                    activity.logEvent("Home ad banner clicked", targetPackage);
	            }
	            
    		}catch(Exception e){
    			String shortPackageName = targetPackage;
	            Uri uri = Uri.parse("market://details?id=" + shortPackageName);
	            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	            if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
	                activity.startActivity(intent);
                    
                    activity.logEvent("Home ad banner clicked", targetPackage);
	            }
	            
    		}
    	}else{
    		try{
                String shortPackageName = targetPackage;
                Uri uri = Uri.parse( shortPackageName );
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
    		}catch(Exception e){}
    	}
    	
    	// Every tap starts the next check, whether or not anything opened, so a new banner gets
    	// picked.
    	startAdCheck();
    }

}
