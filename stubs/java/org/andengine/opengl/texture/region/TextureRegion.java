/* Stand-in for AndEngine's TextureRegion: a rectangle of a texture. */
package org.andengine.opengl.texture.region;

/**
 * Unlike AndEngine's TextureRegion, holds no texture, UV coordinates, scale or rotation, only a
 * rectangle.
 */
public class TextureRegion implements ITextureRegion {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public TextureRegion(final float x, final float y, final float width, final float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public float getWidth() {
        return this.width;
    }

    @Override
    public float getHeight() {
        return this.height;
    }
}
