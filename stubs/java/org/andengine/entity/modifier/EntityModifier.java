/*
 * Stand-in for AndEngine's duration-based entity modifiers: over its duration it moves two values
 * from their start to their end by the ease function, sets them on the entity, then calls
 * onModifierFinished once; reset restarts it with new values.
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
    private float fromA;
    private float toA;
    private float fromB;
    private float toB;

    protected EntityModifier(final float duration, final float fromA, final float toA, final float fromB,
            final float toB, final IEaseFunction easeFunction) {
        this.easeFunction = easeFunction;
        this.reset(duration, fromA, toA, fromB, toB);
    }

    public void reset(final float duration, final float fromA, final float toA, final float fromB, final float toB) {
        this.duration = duration;
        this.secondsElapsed = 0f;
        this.finished = false;
        this.fromA = fromA;
        this.toA = toA;
        this.fromB = fromB;
        this.toB = toB;
    }

    /** Returns true once the modifier has finished. */
    public boolean onUpdate(final float seconds, final Entity entity) {
        if (!this.finished) {
            this.secondsElapsed = Math.min(this.secondsElapsed + seconds, this.duration);
            final float linear = this.duration <= 0f ? 1f : this.secondsElapsed / this.duration;
            final float percentage = this.easeFunction == null ? linear
                    : this.easeFunction.getPercentage(this.secondsElapsed, this.duration);
            this.onSetValues(entity, this.fromA + (this.toA - this.fromA) * percentage,
                    this.fromB + (this.toB - this.fromB) * percentage);
            if (this.secondsElapsed >= this.duration) {
                this.finished = true;
                this.onModifierFinished(entity);
            }
        }
        return this.finished;
    }

    protected abstract void onSetValues(Entity entity, float valueA, float valueB);

    protected void onModifierFinished(final IEntity entity) {
    }
}
