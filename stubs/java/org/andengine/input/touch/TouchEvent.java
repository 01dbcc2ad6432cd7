/* Stand-in for AndEngine's TouchEvent: an action and a point in camera coordinates. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final int action;
    private final float x;
    private final float y;

    public TouchEvent(final int action, final float x, final float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public boolean isActionDown() {
        return this.action == MotionEvent.ACTION_DOWN;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }
}
