/* Stand-in for AndEngine's Line (no drawing): its ends and width. */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Nothing is drawn here, unlike AndEngine's Line, which renders.
 */
public class Line extends Entity {
    private final float x2;
    private final float y2;
    private final float lineWidth;

    public Line(final float x1, final float y1, final float x2, final float y2, final float lineWidth,
            final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x1, y1);
        this.x2 = x2;
        this.y2 = y2;
        this.lineWidth = lineWidth;
    }
}
