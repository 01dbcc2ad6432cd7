/* Stand-in for AndEngine's TextureManager: there is no GL memory to manage here. */
package org.andengine.opengl.texture;

public class TextureManager {
}
