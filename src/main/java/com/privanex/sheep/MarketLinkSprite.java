/*
 * Store button on the ad screen: a touch-down opens the store page of the package whose ad is
 * shown, logs the click and then hides the ad.
 */
package com.privanex.sheep;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MarketLinkSprite extends Sprite {
    private MainActivity activity;
    private HomeAdScene homeAd;

    MarketLinkSprite(HomeAdScene homeAd, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager vertexBufferObjectManager, MainActivity activity) {
        super(0.0F, 0.0F, 5.0F, 5.0F, region, vertexBufferObjectManager);
        this.homeAd = homeAd;
        this.activity = activity;
    }

    public final boolean onAreaTouched(TouchEvent event, float x, float y) {
        if (event.isActionDown()) {
            try {
                Uri uri = Uri.parse("market://details?id=" + this.homeAd.packageName + "&referrer=utm_source%3Dapps%26utm_term%3Dsheep%26utm_campaign%3Dhome");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The activity is started only when some installed app can handle the URI; if none
                // can, nothing opens and no click is logged.
                if (this.homeAd.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    this.homeAd.activity.startActivity(intent);
                    this.homeAd.activity.logEvent("Home ad clicked",homeAd.packageName);
                }
            } catch (Exception e){
                // After any error the plain URI without a referrer is tried, and an error here is
                // not caught.
                Uri uri = Uri.parse("market://details?id=" + homeAd.packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (this.homeAd.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    this.homeAd.activity.startActivity(intent);
                    this.homeAd.activity.logEvent("Home ad clicked",homeAd.packageName);
                }
            }
            // The ad is hidden whether or not the store opened.
            homeAd.hideHomeAd();
        }
        return true;
    }
}
