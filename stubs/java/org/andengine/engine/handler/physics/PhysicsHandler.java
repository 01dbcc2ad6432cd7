/* Stand-in for AndEngine's PhysicsHandler: the game declares a field of this type and calls nothing on it. */
package org.andengine.engine.handler.physics;

public class PhysicsHandler {
}
