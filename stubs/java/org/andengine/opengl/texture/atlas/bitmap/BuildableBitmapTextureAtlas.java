/* Stand-in for AndEngine's BuildableBitmapTextureAtlas: an atlas whose sources a builder places. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    public BuildableBitmapTextureAtlas(final TextureManager textureManager, final int width, final int height,
            final TextureOptions textureOptions) {
        // textureOptions is ignored here, while AndEngine's atlas keeps it for loading the
        // texture.
        super(textureManager, width, height);
    }

    public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder builder)
            throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        builder.build(this);
        return this;
    }
}
