/* Stand-in for AndEngine's AudioOptions. */
package org.andengine.engine.options;

/**
 * Stores both flags but offers no getters.
 */
public class AudioOptions {
    private boolean needsMusic;
    private boolean needsSound;

    public AudioOptions setNeedsMusic(final boolean needsMusic) {
        this.needsMusic = needsMusic;
        return this;
    }

    public AudioOptions setNeedsSound(final boolean needsSound) {
        this.needsSound = needsSound;
        return this;
    }
}
