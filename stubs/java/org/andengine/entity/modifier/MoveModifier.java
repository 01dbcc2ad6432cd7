/* Stand-in for AndEngine's MoveModifier: moves its entity from (fromX, fromY) to (toX, toY). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
    private float fromX;
    private float toX;
    private float fromY;
    private float toY;

    public MoveModifier(final float duration, final float fromX, final float toX, final float fromY,
            final float toY, final IEaseFunction easeFunction) {
        super(duration, easeFunction);
        this.reset(duration, fromX, toX, fromY, toY);
    }

    public void reset(final float duration, final float fromX, final float toX, final float fromY,
            final float toY) {
        this.restart(duration);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void onSetValues(final Entity entity, final float percentage) {
        entity.setPosition(this.fromX + (this.toX - this.fromX) * percentage,
                this.fromY + (this.toY - this.fromY) * percentage);
    }
}
