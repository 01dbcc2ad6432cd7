/* Stand-in for AndEngine's BaseTextureAtlasSource: a source's place and size in its atlas. */
package org.andengine.opengl.texture.atlas.source;

/**
 * Has no getTextureX or getTextureY, unlike AndEngine, which also has setters.
 */
public abstract class BaseTextureAtlasSource {
    protected int mTextureX;
    protected int mTextureY;
    protected final int mTextureWidth;
    protected final int mTextureHeight;

    public BaseTextureAtlasSource(final int textureX, final int textureY, final int textureWidth,
            final int textureHeight) {
        this.mTextureX = textureX;
        this.mTextureY = textureY;
        this.mTextureWidth = textureWidth;
        this.mTextureHeight = textureHeight;
    }

    public int getTextureWidth() {
        return this.mTextureWidth;
    }

    public int getTextureHeight() {
        return this.mTextureHeight;
    }
}
