/*
 * Stand-in for AndEngine's Entity (no drawing): plain position, visibility, alpha, scale, colour,
 * z-index and children; each update runs its modifiers, then its children.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.entity.modifier.EntityModifier;

public class Entity implements IEntity {
    private final List<Entity> children = new ArrayList<>();
    private final List<EntityModifier> modifiers = new ArrayList<>();
    private Entity parent;
    private float x;
    private float y;
    private float alpha = 1f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float scaleCenterX;
    private float scaleCenterY;
    private float red = 1f;
    private float green = 1f;
    private float blue = 1f;
    private int zIndex;
    private boolean visible = true;
    private boolean disposed;

    public Entity() {
    }

    public Entity(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void setX(final float x) {
        this.x = x;
    }

    public void setPosition(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    /** Position in the scene: its own plus its parents'. */
    public float getSceneX() {
        return this.parent == null ? this.x : this.parent.getSceneX() + this.x;
    }

    public float getSceneY() {
        return this.parent == null ? this.y : this.parent.getSceneY() + this.y;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public void setAlpha(final float alpha) {
        this.alpha = alpha;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public void setScale(final float scale) {
        this.setScale(scale, scale);
    }

    public void setScale(final float scaleX, final float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScaleCenter(final float scaleCenterX, final float scaleCenterY) {
        this.scaleCenterX = scaleCenterX;
        this.scaleCenterY = scaleCenterY;
    }

    public void setColor(final float red, final float green, final float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setZIndex(final int zIndex) {
        this.zIndex = zIndex;
    }

    public void attachChild(final Entity child) {
        // No check that the child already has a parent: AndEngine throws an IllegalStateException
        // then, while this stub re-parents it and leaves it in the old parent's child list too.
        child.parent = this;
        this.children.add(child);
    }

    public void detachSelf() {
        if (this.parent != null) {
            this.parent.children.remove(this);
            this.parent = null;
        }
    }

    public Entity getParent() {
        return this.parent;
    }

    public Entity getChildByIndex(final int index) {
        return this.children.get(index);
    }

    /** Orders the children by z-index; equal ones keep their order. */
    public void sortChildren() {
        Collections.sort(this.children, Comparator.comparingInt(child -> child.zIndex));
    }

    public void dispose() {
        this.disposed = true;
    }

    public void registerEntityModifier(final EntityModifier modifier) {
        this.modifiers.add(modifier);
    }

    public void unregisterEntityModifier(final EntityModifier modifier) {
        this.modifiers.remove(modifier);
    }

    public void onUpdate(final float secondsElapsed) {
        for (final EntityModifier modifier : new ArrayList<>(this.modifiers)) {
            if (modifier.onUpdate(secondsElapsed, this)) {
                this.modifiers.remove(modifier);
            }
        }
        for (final Entity child : new ArrayList<>(this.children)) {
            child.onUpdate(secondsElapsed);
        }
    }
}
