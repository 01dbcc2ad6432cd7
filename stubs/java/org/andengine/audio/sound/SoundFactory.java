/* Stand-in for AndEngine's SoundFactory: checks that the asset opens (IOException if not) and gives a Sound. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
    private SoundFactory() {
    }

    public static Sound createSoundFromAsset(final SoundManager soundManager, final Context context,
            final String assetPath) throws IOException {
        context.getAssets().open(assetPath).close();
        return new Sound();
    }
}
