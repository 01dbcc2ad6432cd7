package com.privanex.sheep;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Opens the store page for homeAd.packageName. That is the advertised package once an ad image has
 * loaded, and the game's own package before.
 */
final class MarketLinkSprite extends Sprite {
    private MainActivity activity;
    private HomeAdScene homeAd;

    MarketLinkSprite(HomeAdScene paramHomeAdScene, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, ITextureRegion paramITextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager, MainActivity paramMainActivity) {
        // The size arguments are ignored. The caller resizes the button to 100x100.
        super(0.0F, 0.0F, 5.0F, 5.0F, paramITextureRegion, paramVertexBufferObjectManager);
        this.homeAd = paramHomeAdScene;
        this.activity = paramMainActivity;
    }

    public final boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        if (paramTouchEvent.isActionDown()) {
            try {
                // The referrer is percent-encoded so it stays one parameter:
                // utm_source=apps&utm_term=sheep&utm_campaign=home.
                Uri localUri2 = Uri.parse("market://details?id=" + this.homeAd.packageName + "&referrer=utm_source%3Dapps%26utm_term%3Dsheep%26utm_campaign%3Dhome");
                Intent localIntent2 = new Intent(Intent.ACTION_VIEW, localUri2);
                // Starting the activity only when some app handles the intent avoids
                // ActivityNotFoundException.
                if (this.homeAd.activity.getPackageManager().queryIntentActivities(localIntent2, 0).size() > 0) {
                    this.homeAd.activity.startActivity(localIntent2);
                    this.homeAd.activity.logEvent("Home ad clicked",homeAd.packageName);
                }
            } catch (Exception e){
                // If the first attempt threw, the same page is tried without the referrer.
                Uri localUri1 = Uri.parse("market://details?id=" + homeAd.packageName);
                Intent localIntent1 = new Intent(Intent.ACTION_VIEW, localUri1);
                if (this.homeAd.activity.getPackageManager().queryIntentActivities(localIntent1, 0).size() > 0) {
                    this.homeAd.activity.startActivity(localIntent1);
                    this.homeAd.activity.logEvent("Home ad clicked",homeAd.packageName);
                }
            }
            // The ad closes after any tap, whether or not the store opened.
            homeAd.hideHomeAd();
        }
        return true;
    }
}
