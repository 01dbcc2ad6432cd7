/* Stand-in for AndEngine's Sound (no audio device): keeps its volume and how often it was played. */
package org.andengine.audio.sound;

public class Sound {
    private float volume = 1f;
    private int playCount;

    public void play() {
        this.playCount++;
    }

    public int getPlayCount() {
        return this.playCount;
    }

    public void setVolume(final float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return this.volume;
    }
}
