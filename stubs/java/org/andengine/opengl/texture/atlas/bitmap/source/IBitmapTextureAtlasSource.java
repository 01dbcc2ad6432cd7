/* Stand-in for AndEngine's IBitmapTextureAtlasSource: a source that gives its bitmap when the atlas loads. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();

    Bitmap onLoadBitmap(Bitmap.Config bitmapConfig);

    IBitmapTextureAtlasSource deepCopy();
}
