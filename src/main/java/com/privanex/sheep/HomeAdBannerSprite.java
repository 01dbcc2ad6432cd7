/*
 * The placeholder banner sprite shown before any image has been downloaded. It draws with
 * dithering and sends a tap to the banner's openStore.
 */
package com.privanex.sheep;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HomeAdBannerSprite extends Sprite{
	private HomeAdBanner banner;
	private MainActivity activity;
	
	HomeAdBannerSprite(HomeAdBanner ownerBanner, float x, float y, float width, float height, final ITextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager, MainActivity activity){
		super(x, 0, width, height, textureRegion, vertexBufferObjectManager);
		this.banner = ownerBanner;
		this.activity = activity;
	}
	
    @Override
    protected final void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);

        // Dithering is turned on after the base draw setup on every frame, which softens color
        // banding in the banner.
        pGLState.enableDither();
    }
	
	@Override
    public final boolean onAreaTouched( final TouchEvent e, 
                              final float x, final float y ) {

        // Only the down event opens the store, so one tap opens it once. Returning true consumes
        // every touch in the area, including moves and ups.
        if( (e.isActionDown()) ) {
        	banner.openStore();
        }
            
        return true;

    }
}
