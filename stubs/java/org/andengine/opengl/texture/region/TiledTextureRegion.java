/* Stand-in for AndEngine's TiledTextureRegion: a region cut into columns x rows tiles; its size is one tile's. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int tileCount;

    public TiledTextureRegion(final float x, final float y, final float width, final float height,
            final int columns, final int rows) {
        super(x, y, width / columns, height / rows);
        this.tileCount = columns * rows;
    }

    @Override
    public int getTileCount() {
        return this.tileCount;
    }
}
