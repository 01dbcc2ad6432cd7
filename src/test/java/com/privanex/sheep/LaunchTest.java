/*
 * Checks both launch paths while the driver advances Robolectric's clock. A first run, with
 * nothing stored, shows the ProgressScene, already builds gameScene, and opens the consent dialog
 * once the 1 s timer fires. A run with stored values stays on the ProgressScene while its progress
 * line grows, until the 3 s timer switches to the game scene in startScene.
 */
package com.privanex.sheep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.andengine.entity.Entity;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Launch: loading scene, startup timer (1 s on a first run, else progress animation and 3 s). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LaunchTest {

    @Test
    public void firstRunShowsLoadingSceneThenConsentAfterOneSecond() throws Exception {
        final AppDriver driver = new AppDriver();
        final MainActivity activity = driver.launch();
        assertTrue(activity.mEngine.getScene() instanceof ProgressScene);
        assertTrue(activity.adContainer.getChildAt(0) instanceof RenderSurfaceView);
        assertEquals(400f, activity.sheepBackground.getWidth(), 0f);
        // 700 ms is still inside the 1 s timer, so no dialog may exist yet. waitForDialog then
        // lets the timer fire.
        driver.run(700);
        assertEquals("no dialog before the 1 s timer", null, ShadowDialog.getLatestDialog());
        final AlertDialog consent = AppDriver.waitForDialog();
        assertEquals("Consent", AppDriver.title(consent).toString());
        assertNotNull(activity.gameScene);
        assertEquals("alertDialogScene", activity.currentSceneName);
    }

    @Test
    public void laterRunAnimatesProgressThenShowsStartMenuAfterThreeSeconds() throws Exception {
        final AppDriver driver = new AppDriver().stored(1, 5, false);
        final MainActivity activity = driver.launch();
        // Child 1 of the progress scene is the line whose x scale grows. At 2500 ms it must be
        // partly grown, between 0 and 1, and by 3200 ms the 3 s timer has switched scenes.
        final Entity progressLine = activity.mEngine.getScene().getChildByIndex(1);
        driver.run(2500);
        assertTrue(activity.mEngine.getScene() instanceof ProgressScene);
        assertTrue(progressLine.getScaleX() > 0f && progressLine.getScaleX() < 1f);
        driver.run(700);
        assertSame(activity.gameScene, activity.mEngine.getScene());
        assertEquals("startScene", activity.currentSceneName);
    }
}
