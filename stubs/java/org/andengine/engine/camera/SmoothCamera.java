/* Stand-in for AndEngine's SmoothCamera: the game never moves the camera, so the speed limits are not used. */
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
    public SmoothCamera(final float x, final float y, final float width, final float height,
            final float maxVelocityX, final float maxVelocityY, final float maxZoomFactorChange) {
        super(x, y, width, height);
    }
}
