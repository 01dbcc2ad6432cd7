package com.privanex.sheep;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the game's first start under Robolectric, as a device would, and prints what it
 * shows at each step, ending on the start menu. Not a test (surefire's name patterns skip it); the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class RunMainActivity {
    private AppDriver driver;

    @Test
    public void run() throws Exception {
        driver = new AppDriver();
        final MainActivity activity = driver.launch();
        show("started");
        final AlertDialog consent = AppDriver.waitForDialog();
        show("after the startup timer, dialog \"" + AppDriver.title(consent) + "\"");
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.run(100);
        show("OK pressed, consent mode " + activity.consentMode);
        driver.waitForStartMenu();
        driver.run(500);
        show("start menu");
    }

    private void show(final String step) {
        final MainActivity activity = driver.activity;
        final String scene = activity.mEngine.getScene() == null ? "none"
                : activity.mEngine.getScene().getClass().getSimpleName();
        final boolean dialog = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        System.out.println("[sheep] " + step + ": scene " + scene + " (" + activity.currentSceneName + ")"
                + ", dialog " + (dialog ? "showing" : "none")
                + ", banner " + (activity.bannerAdView != null && activity.bannerAdView.getVisibility() == View.VISIBLE
                        ? "visible" : "hidden"));
    }
}
