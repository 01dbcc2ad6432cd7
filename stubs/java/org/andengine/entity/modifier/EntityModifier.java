/*
 * Stand-in for AndEngine's duration-based entity modifiers: over its duration it sets its values on
 * the entity by the ease function, then calls onModifierFinished once; reset restarts it.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
    private final IEaseFunction easeFunction;
    private float duration;
    private float secondsElapsed;
    private boolean finished;

    protected EntityModifier(final float duration, final IEaseFunction easeFunction) {
        this.duration = duration;
        this.easeFunction = easeFunction;
    }

    protected void restart(final float duration) {
        this.duration = duration;
        this.secondsElapsed = 0f;
        this.finished = false;
    }

    /** Returns true once the modifier has finished. */
    public boolean onUpdate(final float seconds, final Entity entity) {
        if (!this.finished) {
            this.secondsElapsed = Math.min(this.secondsElapsed + seconds, this.duration);
            final float linear = this.duration <= 0f ? 1f : this.secondsElapsed / this.duration;
            this.onSetValues(entity, this.easeFunction == null ? linear
                    : this.easeFunction.getPercentage(this.secondsElapsed, this.duration));
            if (this.secondsElapsed >= this.duration) {
                this.finished = true;
                this.onModifierFinished(entity);
            }
        }
        return this.finished;
    }

    protected abstract void onSetValues(Entity entity, float percentage);

    protected void onModifierFinished(final IEntity entity) {
    }
}
