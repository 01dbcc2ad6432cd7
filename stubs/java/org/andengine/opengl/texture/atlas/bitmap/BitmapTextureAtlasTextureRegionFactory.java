/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: adds an asset image to an atlas and gives its region. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public final class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas atlas,
            final AssetManager assets, final String path) {
        // The path is opened exactly as given; AndEngine's factory first prefixes the asset base
        // path set through setAssetBasePath.
        final AssetSource source = AssetSource.create(assets, path);
        atlas.addTextureAtlasSource(source, 0, 0);
        // The region stays at (0, 0); in AndEngine the builder later moves it to where it packed
        // the source.
        return new TextureRegion(0, 0, source.getTextureWidth(), source.getTextureHeight());
    }

    public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas atlas,
            final AssetManager assets, final String path, final int columns, final int rows) {
        final AssetSource source = AssetSource.create(assets, path);
        atlas.addTextureAtlasSource(source, 0, 0);
        return new TiledTextureRegion(0, 0, source.getTextureWidth(), source.getTextureHeight(), columns, rows);
    }

    /** An asset image; its size is read at once, a missing asset is logged and gives size 0. */
    private static final class AssetSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
        private final AssetManager assets;
        private final String path;

        private AssetSource(final AssetManager assets, final String path, final int width, final int height) {
            super(0, 0, width, height);
            this.assets = assets;
            this.path = path;
        }

        static AssetSource create(final AssetManager assets, final String path) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = assets.open(path)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                Debug.e(e);
            }
            return new AssetSource(assets, path, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
        }

        @Override
        public Bitmap onLoadBitmap(final Bitmap.Config bitmapConfig) {
            try (InputStream in = this.assets.open(this.path)) {
                // bitmapConfig is ignored here; AndEngine decodes the bitmap in the requested
                // config.
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Debug.e(e);
                return null;
            }
        }

        @Override
        public IBitmapTextureAtlasSource deepCopy() {
            return new AssetSource(this.assets, this.path, this.mTextureWidth, this.mTextureHeight);
        }
    }
}
