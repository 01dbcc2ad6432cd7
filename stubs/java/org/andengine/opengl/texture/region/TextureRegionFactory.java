/* Stand-in for AndEngine's TextureRegionFactory. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTexture;

public final class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    /** A region over the whole texture. */
    public static TextureRegion extractFromTexture(final BitmapTexture texture) {
        return new TextureRegion(0, 0, texture.getWidth(), texture.getHeight());
    }

    /** A region of the source's size at the given place in the atlas. */
    public static TextureRegion createFromSource(final BitmapTextureAtlas atlas,
            final IBitmapTextureAtlasSource source, final int x, final int y) {
        return new TextureRegion(x, y, source.getTextureWidth(), source.getTextureHeight());
    }
}
