/*
 * Logo sprite for BaseScene: it takes the given position but always a 640×80 size, and switches
 * dithering on before each draw.
 */
package com.privanex.sheep;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LogoSprite extends Sprite {

    private BaseScene owner;

    LogoSprite(BaseScene basescene, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager vbo) {
        // With BaseScene's centring, the left edge sits 320 left of centre, so a 1280-wide camera
        // gives x 320.
        super(x, y, 640, 80, region, vbo);
        owner = basescene;
    }

    protected final void preDraw(GLState gl, Camera c) {
        super.preDraw(gl, c);
        gl.enableDither();
    }
}
