package com.privanex.sheep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: launch, loading scene, startup timer. */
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
        driver.run(700);
        assertEquals("no dialog before the 1 s timer", null, ShadowDialog.getLatestDialog());
        final AlertDialog consent = AppDriver.waitForDialog();
        assertEquals("Consent", AppDriver.title(consent).toString());
        assertNotNull(activity.gameScene);
        assertEquals("alertDialogScene", activity.currentSceneName);
    }
}
