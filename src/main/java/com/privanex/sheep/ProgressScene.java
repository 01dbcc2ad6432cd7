/*
 * Loading screen with a full-screen background and a thick horizontal line that
 * startProgressAnimation shrinks over five seconds. The line starts at scale 0, so it stays hidden
 * until the animation begins.
 */
package com.privanex.sheep;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public final class ProgressScene extends Scene {
    private MainActivity activity;
    private Line progressLine;
    private Sprite background;
    private ScaleModifier scaleModifier;




    public ProgressScene(MainActivity activity) {
        super();
        this.activity = activity;

        // Добавляем спрайт фона
        background = new ProgressBackgroundSprite(this, 0, 0,
                MainActivity.cameraWidth, MainActivity.cameraHeight, activity.sheepBackground,
                activity.getVertexBufferObjectManager());
        this.attachChild(background);

        // Добавляем линию прогресса
        progressLine = new Line(MainActivity.cameraWidth / 8.0f, MainActivity.cameraHeight - 100, MainActivity.cameraWidth * 7 / 8.0f,
                MainActivity.cameraHeight - 100, 25f, activity.getVertexBufferObjectManager());
        progressLine.setColor(MainActivity.parseHexChannel("ff"),
                MainActivity.parseHexChannel("ff"), MainActivity.parseHexChannel("ff"));
        this.attachChild(progressLine);
        progressLine.setZIndex(11);
        progressLine.setScaleCenter(MainActivity.cameraWidth * 6 / 8.0f, 0);
        progressLine.setScale(0f);


        // Built with zeros; startProgressAnimation resets it with real values before each use.
        scaleModifier = new ScaleModifier(0f, 0f, 0f);
        this.sortChildren();
    }

    public final void startProgressAnimation() {
        // Removing the modifier before reset stops a second call from registering it twice, and
        // restarts the animation from the start.
        progressLine.unregisterEntityModifier(scaleModifier);
        // Width scale goes from 1 to 0 over 5 seconds while height scale stays 1, so the line
        // shrinks sideways toward its scale centre.
        scaleModifier.reset(5f, 1f, 0f, 1f, 1f);
        progressLine.registerEntityModifier(scaleModifier);
    }
}
