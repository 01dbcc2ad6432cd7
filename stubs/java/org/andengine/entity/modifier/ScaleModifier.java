/* Stand-in for AndEngine's ScaleModifier: scales its entity linearly over the duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier extends EntityModifier {
    public ScaleModifier(final float duration, final float fromScale, final float toScale) {
        super(duration, fromScale, toScale, fromScale, toScale, null);
    }

    @Override
    protected void onSetValues(final Entity entity, final float scaleX, final float scaleY) {
        entity.setScale(scaleX, scaleY);
    }
}
