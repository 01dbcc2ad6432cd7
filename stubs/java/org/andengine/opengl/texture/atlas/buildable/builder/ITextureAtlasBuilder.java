/* Stand-in for AndEngine's ITextureAtlasBuilder. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public interface ITextureAtlasBuilder {
    /**
     * Unlike AndEngine, build here gets no source list.
     */
    void build(BitmapTextureAtlas atlas) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(final String message) {
            super(message);
        }
    }
}
