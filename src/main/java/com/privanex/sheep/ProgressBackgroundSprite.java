/*
 * Plain background sprite for ProgressScene, placed at the origin with the given size; it stores
 * its scene and adds nothing else to Sprite.
 */
package com.privanex.sheep;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ProgressBackgroundSprite extends Sprite {
    private ProgressScene owner;

    ProgressBackgroundSprite(ProgressScene progressscene, float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager vbo) {
        super(0, 0, width, height, region, vbo);
        owner = progressscene;
    }
}
