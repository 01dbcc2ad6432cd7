/* Stand-in for AndEngine's ScaleModifier: scales its entity linearly over the duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier extends EntityModifier {
    private float fromScaleX;
    private float toScaleX;
    private float fromScaleY;
    private float toScaleY;

    public ScaleModifier(final float duration, final float fromScale, final float toScale) {
        super(duration, null);
        this.reset(duration, fromScale, toScale, fromScale, toScale);
    }

    public void reset(final float duration, final float fromScaleX, final float toScaleX,
            final float fromScaleY, final float toScaleY) {
        this.restart(duration);
        this.fromScaleX = fromScaleX;
        this.toScaleX = toScaleX;
        this.fromScaleY = fromScaleY;
        this.toScaleY = toScaleY;
    }

    @Override
    protected void onSetValues(final Entity entity, final float percentage) {
        entity.setScale(this.fromScaleX + (this.toScaleX - this.fromScaleX) * percentage,
                this.fromScaleY + (this.toScaleY - this.fromScaleY) * percentage);
    }
}
