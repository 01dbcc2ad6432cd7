/*
 * A texture source that copies a Bitmap's pixels once. Whenever AndEngine loads the texture, it
 * rebuilds a bitmap from that copy, so reloads don't rely on the original Bitmap.
 */
package com.privanex.sheep;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public final class PixelBitmapSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {

    private final int[] pixels;

    public PixelBitmapSource(final Bitmap bitmap) {
		super(0, 0, bitmap.getWidth(), bitmap.getHeight());
        pixels = new int[mTextureWidth * mTextureHeight];
        
        for (int y = 0; y < this.mTextureHeight; y++) {
            for (int x = 0; x < this.mTextureWidth; x++) {
            	// The layout is row-major: with a width of 480, pixel (5, 2) sits at index 2*480+5
            	// = 965.
            	pixels[y * this.mTextureWidth + x] = bitmap.getPixel(x, y);
            }
        }
    }
    
    @Override
    public final Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
    	// Always ARGB_8888, whatever config is requested.
    	return Bitmap.createBitmap(pixels, mTextureWidth, mTextureHeight, Bitmap.Config.ARGB_8888);
    }

    @Override
    public final IBitmapTextureAtlasSource deepCopy() {
    	return new PixelBitmapSource(Bitmap.createBitmap(pixels, mTextureWidth, mTextureHeight, Bitmap.Config.ARGB_8888));
    }
}
