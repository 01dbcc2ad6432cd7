/*
 * Background sprite for BaseScene, placed at the origin with the given size and drawn with
 * dithering.
 */
package com.privanex.sheep;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BackgroundSprite extends Sprite {
    private BaseScene owner;

    BackgroundSprite(BaseScene basescene, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager vbo) {
        super(0, 0, width, height, region, vbo);
        owner = basescene;
    }

    /**
     * Dithering is switched on after the parent's draw setup, each time the sprite draws.
     */
    protected final void preDraw(GLState gl, Camera c) {
        super.preDraw(gl, c);
        gl.enableDither();
    }
}
