/* Stand-in for AndEngine's BitmapTextureAtlas (no GL): keeps its size and sources; load() and unload() mark it. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
    private final int width;
    private final int height;
    private final List<IBitmapTextureAtlasSource> sources = new ArrayList<>();
    private boolean loaded;

    public BitmapTextureAtlas(final TextureManager textureManager, final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public void addTextureAtlasSource(final IBitmapTextureAtlasSource source, final int x, final int y) {
        // x and y are ignored here, while AndEngine's atlas places the source at that offset.
        this.sources.add(source);
    }

    public List<IBitmapTextureAtlasSource> getTextureAtlasSources() {
        return this.sources;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void load() {
        this.loaded = true;
    }

    public void unload() {
        this.loaded = false;
    }
}
