package com.privanex.sheep;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Shows the downloaded ad image. The position arguments are ignored, and it sits at 0,0.
 */
final class AdImageSprite extends Sprite {
    private AdImageLoadTask imageTask;

    AdImageSprite(AdImageLoadTask paramAdImageLoadTask, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, ITextureRegion paramITextureRegion, VertexBufferObjectManager paramVertexBufferObjectManager) {
        super(0.0F, 0.0F, paramFloat3, paramFloat4, paramITextureRegion, paramVertexBufferObjectManager);
        this.imageTask = paramAdImageLoadTask;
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
