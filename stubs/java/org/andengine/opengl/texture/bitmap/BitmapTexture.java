/* Stand-in for AndEngine's BitmapTexture: reads the image's size from its opener at construction; load() marks it loaded. */
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture {
    private final int width;
    private final int height;
    private boolean loaded;

    public BitmapTexture(final TextureManager textureManager, final IInputStreamOpener opener) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = opener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    public void load() {
        // AndEngine's load() hands the texture to its TextureManager; this stub ignores the
        // manager passed in.
        this.loaded = true;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
