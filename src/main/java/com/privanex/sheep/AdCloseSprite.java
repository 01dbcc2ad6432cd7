package com.privanex.sheep;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AdCloseSprite extends Sprite {
    private MainActivity activity;
    private HomeAdScene homeAd;

    AdCloseSprite(HomeAdScene paramHomeAdScene, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, ITextureRegion paramITextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager, MainActivity paramMainActivity) {
        // The size arguments are ignored. The caller resizes the button to 100x100.
        super(0.0F, 0.0F, 5.0F, 5.0F, paramITextureRegion, paramVertexBufferObjectManager);
        this.homeAd = paramHomeAdScene;
        this.activity = paramMainActivity;
    }

    public final boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        // Only ACTION_DOWN closes the ad. Other events are still reported as handled.
        if (paramTouchEvent.isActionDown()) {
            this.homeAd.hideHomeAd();
            return true;
        }
        return true;
    }
}
