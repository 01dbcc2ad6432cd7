package com.privanex.sheep;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Placeholder banner shown until a downloaded image replaces it.
 */
final class AdBannerSprite extends Sprite {
    private MainActivity activity;
    private HomeAdScene homeAd;

    AdBannerSprite(HomeAdScene paramHomeAdScene, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, ITextureRegion paramITextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager, MainActivity paramMainActivity) {
        // The position arguments are ignored, so the banner always starts at 0,0.
        super(0.0F, 0.0F, paramFloat3, paramFloat4, paramITextureRegion, paramVertexBufferObjectManager);
        this.homeAd = paramHomeAdScene;
        this.activity = paramMainActivity;
    }

    protected final void preDraw(GLState paramGLState, Camera paramCamera) {
        super.preDraw(paramGLState, paramCamera);
        // Dithering is enabled each time the sprite is drawn.
        paramGLState.enableDither();
    }

    public final boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2) {
        // Every touch is reported as handled, whatever its action.
        if (!paramTouchEvent.isActionDown());
        return true;
    }
}
