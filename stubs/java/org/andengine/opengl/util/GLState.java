/* Stand-in for AndEngine's GLState: there is no GL here, so dithering is only recorded. */
package org.andengine.opengl.util;

public class GLState {
    private boolean dither;

    public void enableDither() {
        this.dither = true;
    }
}
