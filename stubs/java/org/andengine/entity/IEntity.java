/* Stand-in for AndEngine's IEntity: the type that modifiers hand back when they finish. */
package org.andengine.entity;

public interface IEntity {
}
