/*
 * A sprite for a downloaded banner image. Like the placeholder, it draws with dithering, and a
 * down event reaches openStore through the task that created it.
 */
package com.privanex.sheep;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HomeAdImageSprite extends Sprite{
	/**
	 * Kept only so the sprite can reach the banner through task.banner.
	 */
	private HomeAdBitmapTask task;
	
	HomeAdImageSprite(HomeAdBitmapTask ownerTask, float x, float y, float width, float height, final ITextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager){
		super(x, 0, width, height, textureRegion, vertexBufferObjectManager);
		this.task = ownerTask;
	}
	
    @Override
    protected final void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);

        pGLState.enableDither();
    }
	
	@Override
    public final boolean onAreaTouched( final TouchEvent e, 
                              final float x, final float y ) {

        // Only down events open the store. True is returned for every touch, so no touch passes to
        // items underneath.
        if( (e.isActionDown()) ) {
        	task.banner.openStore();
        }
            
        return true;

    }
	

}
