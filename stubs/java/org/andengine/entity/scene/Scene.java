/*
 * Stand-in for AndEngine's Scene (no drawing): a background and touch areas; a touch goes to the
 * registered areas that contain it, in order, until one handles it.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<Sprite> touchAreas = new ArrayList<>();
    private Background background;

    public void setBackground(final Background background) {
        this.background = background;
    }

    public void registerTouchArea(final Sprite touchArea) {
        this.touchAreas.add(touchArea);
    }

    public void unregisterTouchArea(final Sprite touchArea) {
        this.touchAreas.remove(touchArea);
    }

    public boolean onSceneTouchEvent(final TouchEvent event) {
        for (final Sprite area : new ArrayList<>(this.touchAreas)) {
            if (area.contains(event.getX(), event.getY()) && area.onAreaTouched(event,
                    event.getX() - area.getSceneX(), event.getY() - area.getSceneY())) {
                return true;
            }
        }
        return false;
    }
}
