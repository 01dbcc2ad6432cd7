/* Stand-in for AndEngine's IEaseFunction: the share of a move done after elapsed of duration seconds. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float secondsElapsed, float duration);
}
