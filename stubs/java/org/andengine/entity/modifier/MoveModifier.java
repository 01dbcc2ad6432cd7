/* Stand-in for AndEngine's MoveModifier: moves its entity from (fromX, fromY) to (toX, toY). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
    public MoveModifier(final float duration, final float fromX, final float toX, final float fromY,
            final float toY, final IEaseFunction easeFunction) {
        super(duration, fromX, toX, fromY, toY, easeFunction);
    }

    @Override
    protected void onSetValues(final Entity entity, final float x, final float y) {
        entity.setPosition(x, y);
    }
}
