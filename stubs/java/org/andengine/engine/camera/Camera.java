/* Stand-in for AndEngine's Camera: the visible area and the HUD drawn over the scene. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
    private final float width;
    private final float height;
    private HUD hud;

    public Camera(final float x, final float y, final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHUD(final HUD hud) {
        this.hud = hud;
    }

    public HUD getHUD() {
        return this.hud;
    }
}
