/* Stand-in for AndEngine's TimerHandler: without auto-reset it fires once after its seconds. */
package org.andengine.engine.handler.timer;

/**
 * Fires once when its time is reached; unlike AndEngine's, it cannot reset or auto-reset.
 */
public class TimerHandler {
    private final float timerSeconds;
    private final ITimerCallback callback;
    private float secondsElapsed;
    private boolean timerCallbackTriggered;

    public TimerHandler(final float timerSeconds, final ITimerCallback callback) {
        this.timerSeconds = timerSeconds;
        this.callback = callback;
    }

    public void onUpdate(final float seconds) {
        if (!this.timerCallbackTriggered) {
            this.secondsElapsed += seconds;
            if (this.secondsElapsed >= this.timerSeconds) {
                this.timerCallbackTriggered = true;
                this.callback.onTimePassed(this);
            }
        }
    }
}
