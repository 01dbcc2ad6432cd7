/*
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: no packing is drawn here, it only checks
 * that the sources, with their spacing and padding, fit into the atlas.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder implements ITextureAtlasBuilder {
    private final int borderSpacing;
    private final int sourceSpacing;
    private final int sourcePadding;

    public BlackPawnTextureAtlasBuilder(final int borderSpacing, final int sourceSpacing, final int sourcePadding) {
        this.borderSpacing = borderSpacing;
        this.sourceSpacing = sourceSpacing;
        this.sourcePadding = sourcePadding;
    }

    @Override
    public void build(final BitmapTextureAtlas atlas) throws TextureAtlasBuilderException {
        long area = 0;
        for (final IBitmapTextureAtlasSource source : atlas.getTextureAtlasSources()) {
            final int width = source.getTextureWidth() + 2 * this.sourcePadding + this.sourceSpacing;
            final int height = source.getTextureHeight() + 2 * this.sourcePadding + this.sourceSpacing;
            if (width > atlas.getWidth() - 2 * this.borderSpacing || height > atlas.getHeight() - 2 * this.borderSpacing) {
                throw new TextureAtlasBuilderException("Could not build: a source does not fit into the atlas.");
            }
            area += (long) width * height;
        }
        // Passing both checks does not mean the sources can be packed: two 40x40 sources in a
        // 64x64 atlas pass here, yet AndEngine's builder throws, as neither side by side nor
        // stacked fits.
        if (area > (long) atlas.getWidth() * atlas.getHeight()) {
            throw new TextureAtlasBuilderException("Could not build: the sources do not fit into the atlas.");
        }
    }
}
