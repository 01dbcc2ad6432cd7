/* Stand-in for AndEngine's MusicFactory: checks that the asset opens (IOException if not) and gives a Music. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
    private MusicFactory() {
    }

    public static Music createMusicFromAsset(final MusicManager musicManager, final Context context,
            final String assetPath) throws IOException {
        context.getAssets().open(assetPath).close();
        return new Music();
    }
}
