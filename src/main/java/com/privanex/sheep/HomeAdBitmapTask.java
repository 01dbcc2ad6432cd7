/*
 * Downloads one banner image in the background, then on the UI thread turns it into an AndEngine
 * texture and a new touchable sprite in the banner's HUD. execute takes two strings: the image
 * name, which becomes the file name under the base address, and the package a tap on that image
 * should open. The banner changes only when a decode succeeds. The target package is switched in
 * that same step, so the image and the tap target stay matched.
 */
package com.privanex.sheep;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegionFactory;

final class HomeAdBitmapTask extends AsyncTask<String, Void, Bitmap> {
	final HomeAdBanner banner;
	/**
	 * Holds the second execute argument once doInBackground has run. It is applied to the banner
	 * only after a successful load.
	 */
	private String packageName = "com.privanex.illusion";

    @Override
    protected final void onPostExecute(Bitmap result) {
    	
    		// A null result comes from a failed download or a stream that can't be decoded. It
    		// leaves the current sprite, texture and target unchanged.
    		if(result != null){
	 
	            try {
	            	banner.bitmapSource = null;
	        		banner.bitmapSource = new PixelBitmapSource(result);
	            	
	                // The previous texture is unloaded before its replacement is created, so only
	                // one banner texture stays loaded.
	                if(banner.atlas != null){
	    	            banner.atlas.unload();
	    	            banner.atlas = null;
	    	        }
	                
	                // The atlas is sized to the image itself; for example, a 480 by 60 download
	                // gives a 480 by 60 atlas.
	                banner.atlas = new BitmapTextureAtlas(banner.activity.mEngine.getTextureManager(), result.getWidth(), result.getHeight());
	    	        banner.atlas.addTextureAtlasSource(banner.bitmapSource, 0, 0);
	    	        banner.atlas.load();	 
                
	    	        banner.region = null;
					banner.region = TextureRegionFactory.createFromSource(banner.atlas, banner.bitmapSource, 0, 0);
					Log.d("MYLOG", "home ads banner loaded");
		
					// The old sprite is disposed before the new one takes z-index 21 below the
					// ad sign, and the new one takes its touch area.
					banner.hud.unregisterTouchArea(banner.bannerSprite);
					banner.bannerSprite.detachSelf();
					banner.bannerSprite.dispose();
					banner.bannerSprite = null;
	            	
					banner.bannerSprite = new HomeAdImageSprite(this, MainActivity.cameraWidth/2 - banner.bannerWidth/2, 0, banner.bannerWidth, banner.bannerHeight, banner.region, banner.activity.vertexBufferManager);
					banner.hud.attachChild(banner.bannerSprite);
					banner.hud.registerTouchArea(banner.bannerSprite);
					banner.bannerSprite.setZIndex(21);
					banner.hud.sortChildren();
						
					banner.targetPackage = this.packageName; 

	            	banner.loaded = true;
	            	// Clearing shown lets the next showBanner call log an impression for this
	            	// image.
	            	banner.shown = false;
	            	banner.activity.onHomeBannerLoaded();
	            	
	            } catch(Exception e){}
	        } 
    	
    }
    
    public HomeAdBitmapTask(HomeAdBanner ownerBanner){
    	super();
    	banner = ownerBanner;
    }
    
    @Override
    protected final void onPreExecute() {
    }

	@Override
	protected final Bitmap doInBackground(String... params) {
		return downloadBanner(params);
	}

    private Bitmap downloadBanner(String[] values) {
        banner.adUrl = null;
        // Example: the image name x_hor gives the base address followed by x_hor.png.
        banner.adUrl = HomeAdBanner.bannerBaseUrl + values[0] + ".png";
        this.packageName = values[1];
        banner.bitmap = null;

        try {
            banner.imageStream = null;
            banner.imageStream = (new URL(banner.adUrl)).openStream();
            banner.bitmap = BitmapFactory.decodeStream(banner.imageStream);
            banner.imageStream.close();
		} catch (Exception e){
			e.printStackTrace();
		}

        return banner.bitmap;
        
    }
    
}
