/* Stand-in for AndEngine's Music (no audio device): keeps volume, looping and playing state. */
package org.andengine.audio.music;

public class Music {
    private float volume = 1f;
    private boolean looping;
    private boolean playing;

    public void play() {
        this.playing = true;
    }

    public void pause() {
        this.playing = false;
    }

    public boolean isPlaying() {
        return this.playing;
    }

    public void setLooping(final boolean looping) {
        this.looping = looping;
    }

    public void setVolume(final float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return this.volume;
    }
}
