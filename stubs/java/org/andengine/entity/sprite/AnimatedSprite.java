/* Stand-in for AndEngine's AnimatedSprite: a tile index that animate() advances on each frame duration. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Only the tile index is tracked; nothing is drawn, unlike AndEngine's AnimatedSprite.
 */
public class AnimatedSprite extends Sprite {
    private final int tileCount;
    private int currentTileIndex;
    private float frameSeconds;
    private float secondsInFrame;

    public AnimatedSprite(final float x, final float y, final float width, final float height,
            final ITiledTextureRegion tiledTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, tiledTextureRegion, vertexBufferObjectManager);
        this.tileCount = tiledTextureRegion == null ? 1 : tiledTextureRegion.getTileCount();
    }

    public int getCurrentTileIndex() {
        return this.currentTileIndex;
    }

    public void setCurrentTileIndex(final int tileIndex) {
        this.currentTileIndex = tileIndex;
    }

    /** Loops through all tiles, each shown for the given milliseconds. */
    public void animate(final long frameDurationMillis) {
        this.frameSeconds = frameDurationMillis / 1000f;
        this.secondsInFrame = 0f;
    }

    @Override
    public void onUpdate(final float secondsElapsed) {
        super.onUpdate(secondsElapsed);
        if (this.frameSeconds > 0f) {
            this.secondsInFrame += secondsElapsed;
            while (this.secondsInFrame >= this.frameSeconds) {
                this.secondsInFrame -= this.frameSeconds;
                this.currentTileIndex = (this.currentTileIndex + 1) % this.tileCount;
            }
        }
    }
}
