/* Stand-in for AndEngine's RatioResolutionPolicy: keeps the ratio; nothing is rendered here. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    private final float ratio;

    public RatioResolutionPolicy(final float ratio) {
        this.ratio = ratio;
    }
}
