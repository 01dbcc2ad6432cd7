/*
 * Drives the start menu under Robolectric in landscape through an AppDriver, tapping screen points
 * and then reading MainActivity's fields to check what each tap did. The first test goes from
 * start through the interstitial into the game, back to the menu, and starts again. The second
 * flips the sound and shutdown switches and checks that they come back after a relaunch. The third
 * taps the sheep, rate and info buttons. A bare driver begins as a first run and goes through
 * startWithConsent, while one given stored(...) values is waited on straight to the start menu.
 */
package com.privanex.sheep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start menu's buttons, into the game and back (GameScene). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameSceneTest {

    /**
     * Collects the nine start-menu sprites so the first test can check that all of them hide when
     * the game starts and all come back on back.
     */
    private static Sprite[] menu(final MainActivity a) {
        return new Sprite[] {a.startSprite, a.moreSprite, a.soundAnimation, a.shutdownAnimation, a.facebookSprite,
                a.instagramSprite, a.rateSprite, a.shareSprite, a.infoSprite};
    }

    @Test
    public void startShowsInterstitialThenGameBackRestoresMenuSecondStartGoesStraightToGame() throws Exception {
        final AppDriver driver = new AppDriver();
        final MainActivity activity = driver.startWithConsent();
        assertTrue(activity.backgroundMusic.isPlaying());
        AppDriver.waitUntil("the interstitial", () -> activity.interstitialAd.isLoaded());

        // The test taps (400, 240) as the start button. At once every menu sprite hides and only
        // the sheep stays visible.
        driver.tap(400, 240);
        for (final Sprite sprite : menu(activity)) {
            assertFalse(sprite.isVisible());
        }
        assertTrue(activity.sheepAnimation.isVisible());
        // The loading scene has to come up before the game scene. The assertion's message reads
        // sceneCounter at 0 afterwards as proof that the interstitial was shown.
        AppDriver.waitUntil("the loading scene first", () -> activity.mEngine.getScene() == activity.mainMenuScene);
        AppDriver.waitUntil("the game", () -> "gameScene".equals(activity.currentSceneName));
        assertSame(activity.gameScene, activity.mEngine.getScene());
        assertEquals("the interstitial was shown", 0, activity.sceneCounter);
        AppDriver.waitUntil("a new interstitial", () -> activity.interstitialAd.isLoaded());
        assertEquals("no banner in the game", View.INVISIBLE, activity.bannerAdView.getVisibility());
        // Once the game is up, the same tap must not leave gameScene, because start is no longer a
        // touch area.
        driver.tap(400, 240);
        assertEquals("start is no longer a touch area", "gameScene", activity.currentSceneName);

        activity.onBackPressed();
        assertEquals("startScene", activity.currentSceneName);
        for (final Sprite sprite : menu(activity)) {
            assertTrue(sprite.isVisible());
        }
        // The banner comes back asynchronously, so this step waits for it rather than asserting.
        AppDriver.waitUntil("the banner", () -> activity.bannerAdView.getVisibility() == View.VISIBLE);
        // This second start comes within adIntervalMillis of the first, so the switch to the game
        // is asserted at once, with no loading scene and no wait.
        driver.tap(400, 240);
        assertEquals("inside adIntervalMillis the game shows at once", "gameScene", activity.currentSceneName);
        assertSame(activity.gameScene, activity.mEngine.getScene());
    }

    @Test
    public void soundSwitchSetsVolumesAndSurvivesRestartShutdownSwitchCycles() throws Exception {
        final AppDriver driver = new AppDriver().stored(1, 5, false);
        final MainActivity activity = driver.launch();
        driver.waitForStartMenu();
        // Two taps on (640, 60) step soundMode to 1, with music at volume 1, and then to 2, which
        // shows tile 2 and mutes both the music and the sheep sound.
        driver.tap(640, 60);
        assertEquals(1, activity.soundMode);
        assertEquals(1f, activity.backgroundMusic.getVolume(), 0f);
        driver.tap(640, 60);
        assertEquals(2, activity.soundAnimation.getCurrentTileIndex());
        assertEquals(0f, activity.backgroundMusic.getVolume(), 0f);
        assertEquals(0f, activity.sheepSound.getVolume(), 0f);
        // Four taps on (740, 60) bring shutdownMode round to 0 again. A fifth tap gives 1, which
        // is already written to preferences under "shutdownMode".
        for (int i = 0; i < 4; i++) {
            driver.tap(740, 60);
        }
        assertEquals("0..3, then 0 again", 0, activity.shutdownMode);
        driver.tap(740, 60);
        assertEquals(1, AppDriver.prefs().getInt("shutdownMode", -1));

        // The first activity is torn down before a plain new driver launches. The restarted menu
        // can then only get sound mode 2 and shutdown tile 1 from what was stored.
        driver.controller.pause().stop().destroy();
        final AppDriver again = new AppDriver();
        final MainActivity restarted = again.launch();
        again.waitForStartMenu();
        assertEquals(2, restarted.soundMode);
        assertEquals(2, restarted.soundAnimation.getCurrentTileIndex());
        assertEquals(0f, restarted.backgroundMusic.getVolume(), 0f);
        assertEquals(1, restarted.shutdownAnimation.getCurrentTileIndex());
    }

    @Test
    public void infoOpensInformationRateOpensStoreSheepBleats() throws Exception {
        // Registers a store before launch, so the rate tap resolves to a market: URI that
        // nextStarted can read.
        AppDriver.storeInstalled();
        final AppDriver driver = new AppDriver().stored(1, 5, false);
        final MainActivity activity = driver.launch();
        driver.waitForStartMenu();
        // (400, 145) is the sheep, (100, 420) the rate button and (740, 420) the info button.
        driver.tap(400, 145);
        assertEquals(1, activity.sheepSound.getPlayCount());
        driver.tap(100, 420);
        assertTrue(activity.feedbackShown);
        assertEquals("market://details?id=com.privanex.sheep", driver.nextStarted());
        driver.tap(740, 420);
        assertEquals("Information", AppDriver.title(AppDriver.waitForDialog()).toString());
    }
}
