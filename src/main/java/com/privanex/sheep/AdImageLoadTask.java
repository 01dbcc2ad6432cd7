/*
 * Downloads one ad picture in the background, then on the UI thread turns it into a texture and
 * swaps it in as the ad screen's banner. doInBackground receives {orientedPackage, adPackage} from
 * AdDisplayRunnable. fetchBitmap writes the URL, stream and bitmap into the shared HomeAdScene
 * fields, and onPostExecute rebuilds the atlas, region and banner sprite. Only after the swap
 * succeeds does it copy the package name, set adReady and clear adPending, so the store link names
 * the package whose picture is on screen.
 */
package com.privanex.sheep;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegionFactory;

final class AdImageLoadTask extends AsyncTask {
    private HomeAdScene homeAd;
    /**
     * Overwritten by fetchBitmap with the second argument before onPostExecute reads it.
     */
    private String packageName = "com.privanex.illusion";

    public AdImageLoadTask(HomeAdScene homeAd) {
        this.homeAd = homeAd;
    }

    private Bitmap fetchBitmap(String[] values) {
        this.homeAd.imageUrl = null;
        // For example, the argument "com.privanex.illusion_hor" becomes
        // ".../ads/com.privanex.illusion_hor.png".
        this.homeAd.imageUrl = HomeAdScene.adsBaseUrl + values[0] + ".png";
        this.packageName = values[1];
        this.homeAd.adBitmap = null;
        try {
            this.homeAd.imageStream = null;
            this.homeAd.imageStream = new URL(this.homeAd.imageUrl).openStream();
            // decodeStream returns null for data it cannot decode, and onPostExecute treats that
            // like a failed download.
            this.homeAd.adBitmap = BitmapFactory.decodeStream(this.homeAd.imageStream);
            this.homeAd.imageStream.close();
            return this.homeAd.adBitmap;
        } catch (Exception localException) {
            localException.printStackTrace();
            // On an error the result is null unless decoding had already finished, as when only
            // close() fails.
            return this.homeAd.adBitmap;
        }
    }

    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // The banner is not swapped while the ad or promo screen is showing; the picture is then
        // dropped and adPending stays true.
        if ((bitmap != null) && (!this.homeAd.activity.currentSceneName.equals("homeAdsScene")) && (!this.homeAd.activity.currentSceneName.equals("promoScene"))) {
            try {
                homeAd.imageSource = null;
                homeAd.imageSource = new PixelBitmapSource(bitmap);
                // The previous atlas is unloaded before the new one is made, so textures from
                // earlier ads do not stay loaded.
                if (homeAd.adTextureAtlas != null) {
                    homeAd.adTextureAtlas.unload();
                    homeAd.adTextureAtlas = null;
                }

                // The atlas is exactly the bitmap's size, for example 800×480 for an 800×480
                // image, and the source is placed at its origin.
                homeAd.adTextureAtlas = new BitmapTextureAtlas(homeAd.activity.mEngine.getTextureManager(), bitmap.getWidth(), bitmap.getHeight());
                homeAd.adTextureAtlas.addTextureAtlasSource(homeAd.imageSource, 0, 0);
                homeAd.adTextureAtlas.load();
                this.homeAd.adTextureRegion = null;
                homeAd.adTextureRegion = TextureRegionFactory.createFromSource(homeAd.adTextureAtlas, homeAd.imageSource, 0, 0);

                Log.d("MYLOG", "home ads loaded");
                // The old banner is detached and disposed before its replacement is made. The new
                // one spans the whole camera at z 21, under the buttons and ad sign at 22.
                this.homeAd.activity.homeAdScene.adBanner.detachSelf();
                this.homeAd.activity.homeAdScene.adBanner.dispose();
                this.homeAd.activity.homeAdScene.adBanner = null;
                this.homeAd.activity.homeAdScene.adBanner = new AdImageSprite(this, 0.0F, 0.0F, MainActivity.cameraWidth, MainActivity.cameraHeight, homeAd.adTextureRegion, homeAd.activity.vertexBufferManager);
                this.homeAd.activity.homeAdScene.adRoot.attachChild(homeAd.activity.homeAdScene.adBanner);
                this.homeAd.activity.homeAdScene.adBanner.setZIndex(21);
                this.homeAd.activity.homeAdScene.adRoot.sortChildren();
                this.homeAd.packageName = this.packageName;
                this.homeAd.adReady = true;
                homeAd.adPending = false;
            } catch (Exception localException) {
            }
        }
    }

    protected final void onPreExecute() {
    }

    /**
     * Runs on the background thread; params is the String[] handed to execute.
     */
    protected final Object doInBackground(Object[] params) {
        return fetchBitmap((String[]) params);
    }


}
