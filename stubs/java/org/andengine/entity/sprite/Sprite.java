/* Stand-in for AndEngine's Sprite (no drawing): a sized, touchable entity showing a texture region. */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    private final ITextureRegion textureRegion;
    private float width;
    private float height;

    public Sprite(final float x, final float y, final float width, final float height,
            final ITextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y);
        this.width = width;
        this.height = height;
        this.textureRegion = textureRegion;
    }

    public ITextureRegion getTextureRegion() {
        return this.textureRegion;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setSize(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    /** Whether the scene point lies on this sprite. */
    public boolean contains(final float sceneX, final float sceneY) {
        // Tests only the unscaled rectangle at the scene position; AndEngine checks the
        // transformed shape, so scale and scale centre change what it hits there but not here.
        final float left = this.getSceneX();
        final float top = this.getSceneY();
        return sceneX >= left && sceneX < left + this.width && sceneY >= top && sceneY < top + this.height;
    }

    public boolean onAreaTouched(final TouchEvent event, final float localX, final float localY) {
        return false;
    }

    /** Called before drawing; nothing is drawn by this stand-in. */
    protected void preDraw(final GLState glState, final Camera camera) {
    }
}
