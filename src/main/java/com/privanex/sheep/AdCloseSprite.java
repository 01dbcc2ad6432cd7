/*
 * Close button of the ad screen: a touch-down asks the owning HomeAdScene to hide the ad, which
 * slides it away or, on the promo screen, ends the app.
 */
package com.privanex.sheep;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AdCloseSprite extends Sprite {
    private MainActivity activity;
    private HomeAdScene homeAd;

    AdCloseSprite(HomeAdScene homeAd, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager vertexBufferObjectManager, MainActivity activity) {
        super(0.0F, 0.0F, 5.0F, 5.0F, region, vertexBufferObjectManager);
        this.homeAd = homeAd;
        this.activity = activity;
    }

    /**
     * Only the down phase starts hiding, so one tap gives one hide; move and up events are still
     * reported as handled.
     */
    public final boolean onAreaTouched(TouchEvent event, float x, float y) {
        if (event.isActionDown()) {
            this.homeAd.hideHomeAd();
            return true;
        }
        return true;
    }
}
