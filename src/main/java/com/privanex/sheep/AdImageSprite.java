/*
 * Full-screen sprite that shows a downloaded ad picture. It is drawn with dithering and keeps a
 * reference to the AdImageLoadTask that created it.
 */
package com.privanex.sheep;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AdImageSprite extends Sprite {
    private AdImageLoadTask imageTask;

    AdImageSprite(AdImageLoadTask imageTask, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0F, 0.0F, width, height, region, vertexBufferObjectManager);
        this.imageTask = imageTask;
    }

    protected final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        glState.enableDither();
    }

    /**
     * Every touch is reported as handled and none triggers an action; store and close actions come
     * from the separate buttons on the ad root.
     */
    public final boolean onAreaTouched(TouchEvent event, float x, float y) {
        if (!event.isActionDown());
        return true;
    }
}
