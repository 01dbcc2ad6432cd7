/* Stand-in for AndEngine's RenderSurfaceView (no GL): a plain view that hands touches, in camera coordinates, to the engine. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
    private final Engine engine;

    public RenderSurfaceView(final Context context, final Engine engine) {
        super(context);
        this.engine = engine;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final Camera camera = this.engine.getCamera();
        this.engine.onTouch(new TouchEvent(event.getActionMasked(),
                event.getX() * camera.getWidth() / this.getWidth(),
                event.getY() * camera.getHeight() / this.getHeight()));
        return true;
    }
}
