/*
 * Robolectric tests drive MainActivity through AppDriver, which launches it, runs the main looper
 * and the app's threads until a condition holds, and serves home-ad files from a local server. A
 * test either starts fresh, so the first-run consent dialog appears, or calls laterRun, which
 * stores an earlier run's preferences and waits for the start menu. The assertions read activity
 * fields directly, use reflection for the private ad requests, and check the tracker's recorded
 * hits and the Firebase and GoogleAnalytics shadows' lists. Preferences saved when one activity is
 * destroyed carry over to the next launch in the same test.
 */
package com.privanex.sheep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ads per consent, the overlay, back on the menu and the exit promo, remote config, analytics, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AdsTest {

    /**
     * Reads the private AdRequest field named by request, which buildBannerRequest or
     * buildInterstitialRequest sets, and returns its AdMob network extras, where the consent keys
     * end up.
     */
    private static Bundle extras(final MainActivity activity, final String request) throws Exception {
        final Field field = MainActivity.class.getDeclaredField(request);
        field.setAccessible(true);
        return ((AdRequest) field.get(activity)).getNetworkExtrasBundle(AdMobAdapter.class);
    }

    /**
     * Consent mode 1, alert counter 5 and no feedback yet, so the launch goes straight to the
     * start menu without the consent dialog, and the counter of 5 means no rating alert is shown
     * either.
     */
    private static AppDriver laterRun() throws Exception {
        final AppDriver driver = new AppDriver().stored(1, 5, false);
        driver.launch();
        driver.waitForStartMenu();
        return driver;
    }

    /**
     * With no stored preferences the consent dialog is up, and neither ad may load or be loading
     * until it is answered.
     */
    @Test
    public void requestExtrasFollowConsentModeAndNothingLoadsBeforeConsent() throws Exception {
        final MainActivity activity = new AppDriver().launch();
        AppDriver.waitForDialog();
        assertFalse(activity.interstitialAd.isLoading() || activity.interstitialAd.isLoaded());
        assertFalse("no banner loaded", activity.bannerLoaded);

        // Set before the requests are built, so every mode's extras must carry this rating.
        activity.maxAdContentRating = "PG";
        // Expected key sets indexed by mode - 1: mode 1 has only the rating, mode 2 adds npa and
        // rdp, and mode 3 also adds the under-age tag.
        final String[][] keys = {{"max_ad_content_rating"}, {"max_ad_content_rating", "npa", "rdp"},
                {"max_ad_content_rating", "npa", "rdp", "tag_for_under_age_of_consent"}};
        for (int mode = 1; mode <= 3; mode++) {
            activity.consentMode = mode;
            activity.buildBannerRequest();
            activity.buildInterstitialRequest();
            for (final String request : new String[] {"bannerRequest", "interstitialRequest"}) {
                final Bundle bundle = extras(activity, request);
                assertEquals(new HashSet<>(Arrays.asList(keys[mode - 1])), bundle.keySet());
                assertEquals("PG", bundle.getString("max_ad_content_rating"));
                if (mode > 1) {
                    assertEquals("1", bundle.getString("npa"));
                    assertEquals(1, bundle.getInt("rdp"));
                }
            }
        }
        // The loop ends in mode 3, so the last interstitial request must have the under-age tag
        // set to true.
        assertTrue(extras(activity, "interstitialRequest").getBoolean("tag_for_under_age_of_consent"));
    }

    /**
     * A banner failure that arrives before the promo banner exists only sets promoPending, and
     * initScenes clears it once the promo banner starts.
     */
    @Test
    public void bannerOverlayRulesPromoPendingAndNoFirebaseInModeThree() throws Exception {
        final AppDriver driver = new AppDriver();
        final MainActivity activity = driver.launch();
        new BannerAdListener(activity).onAdFailedToLoad(3);
        assertTrue("failure before the promo banner exists", activity.promoPending);
        AppDriver.waitForDialog();
        assertFalse("initScenes started the promo banner", activity.promoPending);
        // The same consent dialog is still the latest one; OK on a first run stores mode 3, which
        // the checks below depend on.
        AppDriver.waitForDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        driver.waitForStartMenu();
        assertEquals(View.VISIBLE, activity.bannerAdView.getVisibility());

        // A dialog hides the banner (INVISIBLE, not GONE), and dismissing it makes the banner
        // visible again.
        activity.showConsentDialog();
        AppDriver.idle();
        assertEquals("hidden under a dialog", View.INVISIBLE, activity.bannerAdView.getVisibility());
        AppDriver.waitForDialog().dismiss();
        AppDriver.idle();
        assertEquals(View.VISIBLE, activity.bannerAdView.getVisibility());

        // With show_banner_for_children off, hiding and then showing the overlay again leaves the
        // banner hidden in mode 3.
        activity.showBanner(false);
        activity.hideStartOverlay();
        activity.showStartOverlay();
        AppDriver.idle();
        assertEquals("mode 3 without show_banner_for_children", View.INVISIBLE, activity.bannerAdView.getVisibility());

        // Mode 3 creates no Firebase instance, so logEvent still reaches the tracker while
        // Firebase gets no event.
        assertNull(activity.analytics);
        activity.logEvent("Game", "Started");
        assertEquals(1, driver.logged("Game"));
        assertFalse(FirebaseAnalytics.getInstance(activity).events.contains("game started"));
    }

    @Test
    public void backOnStartMenuExitsOrShowsPromoWhoseCloseExits() throws Exception {
        // An 80x48 single-colour PNG served as the horizontal promo image for the one listed game.
        final byte[] image = AppDriver.png(80, 48, 0x3366cc);
        AppDriver driver = new AppDriver().serve("/ads/home_ads.txt", "com.other.game 1")
                .serve("/ads/com.other.game_hor.png", image).stored(1, 5, false);
        driver.launch();
        driver.waitForStartMenu();
        MainActivity activity = driver.activity;
        AppDriver.waitUntil("a home ad", () -> driver.activity.homeAdScene.adReady);
        // show_ad_on_exit defaults to off, so pressing back on the start menu finishes the
        // activity at once.
        activity.onBackPressed();
        assertTrue("show_ad_on_exit is off", activity.isFinishing());
        // The first activity must be destroyed before the second launch; its saved preferences let
        // the next run reach the start menu.
        driver.controller.pause().stop().destroy();

        final AppDriver again = new AppDriver().serve("/ads/home_ads.txt", "com.other.game 1")
                .serve("/ads/com.other.game_hor.png", image);
        activity = again.launch();
        again.waitForStartMenu();
        AppDriver.waitUntil("a home ad", () -> again.activity.homeAdScene.adReady);
        // Turning on show_ad_on_exit makes back switch to the promo scene and log one home-ad
        // event instead of finishing.
        activity.showAdOnExit(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("promoScene", activity.currentSceneName);
        assertSame(activity.homeAdScene, activity.mEngine.getScene());
        assertEquals(1, again.logged("Home ad showed"));
        // Camera point (740, 420) must hit the promo's close button, because the test then waits
        // for the activity to finish.
        again.tap(740, 420);
        // activity is reassigned above, so the lambda needs this final copy.
        final MainActivity promo = activity;
        AppDriver.waitUntil("the exit", promo::isFinishing);
    }

    /**
     * The values are installed as defaults, so the fetch returns them; idle runs the completion
     * listener, which hands the result to RemoteConfigThread.
     */
    private static void fetch(final MainActivity activity, final Map<String, Object> values) {
        activity.remoteConfig.setDefaults(values);
        activity.remoteConfig.fetch().addOnCompleteListener(new RemoteConfigListener(new RemoteConfigThread(activity)));
        AppDriver.idle();
    }

    /**
     * Alternating key and value arguments; an odd count throws ArrayIndexOutOfBoundsException when
     * the last key has no value.
     */
    private static Map<String, Object> values(final Object... pairs) {
        final Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Before any fetch the defaults are rating G, a 15000 ms interval, no exit ad and a banner for
     * children.
     */
    @Test
    public void remoteConfigDefaultsThenFetchedValuesApply() throws Exception {
        final MainActivity activity = laterRun().activity;
        AppDriver.waitUntil("remote config", () -> activity.remoteConfig != null);
        assertEquals("G", activity.remoteConfig.getString("max_ad_content_rating"));
        assertEquals(15000L, activity.remoteConfig.getLong("interstitial_period"));
        assertFalse(activity.remoteConfig.getBoolean("show_ad_on_exit"));
        assertTrue(activity.remoteConfig.getBoolean("show_banner_for_children"));

        // The fetched interval key is interstitial_period_15000, not the default key checked
        // above, and the booleans arrive as strings.
        fetch(activity, values("max_ad_content_rating", "PG", "interstitial_period_15000", 60000L,
                "show_ad_on_exit", "true", "show_banner_for_children", "false", "more_button_mode", 2L));
        assertEquals("PG", activity.maxAdContentRating);
        assertEquals(60000L, activity.adIntervalMillis);
        assertTrue(activity.adOnExit);
        assertFalse(activity.bannerForChildren);
        assertEquals(2, activity.moreButtonMode);
    }

    /**
     * Each rejected value leaves the field unchanged: rating X, 300001 ms, a more-button mode of 3
     * and an interval of 0 are rejected, while 300000 ms and MA are accepted, so the upper bound
     * of 300000 is inclusive.
     */
    @Test
    public void remoteValuesOutsideTheirBoundsAreIgnored() throws Exception {
        final MainActivity activity = laterRun().activity;
        AppDriver.waitUntil("remote config", () -> activity.remoteConfig != null);
        fetch(activity, values("max_ad_content_rating", "X", "interstitial_period_15000", 300001L, "more_button_mode", 3L));
        assertEquals("G", activity.maxAdContentRating);
        assertEquals(15000L, activity.adIntervalMillis);
        assertEquals(0, activity.moreButtonMode);
        fetch(activity, values("interstitial_period_15000", 0L));
        assertEquals(15000L, activity.adIntervalMillis);
        fetch(activity, values("interstitial_period_15000", 300000L, "max_ad_content_rating", "MA"));
        assertEquals(300000L, activity.adIntervalMillis);
        assertEquals("MA", activity.maxAdContentRating);
        // In consent mode 3 the fetched rating is ignored, so MA stays.
        activity.consentMode = 3;
        fetch(activity, values("max_ad_content_rating", "T"));
        assertEquals("left alone in mode 3", "MA", activity.maxAdContentRating);
    }

    /**
     * The GoogleAnalytics shadow records the activity as started while it is running and drops it
     * on stop.
     */
    @Test
    public void analyticsEventsGoToFirebaseAndTrackerActivityStartStopReported() throws Exception {
        final AppDriver driver = laterRun();
        final MainActivity activity = driver.activity;
        final GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
        assertTrue(analytics.started.contains(activity));
        AppDriver.waitUntil("Firebase", () -> activity.analytics != null);
        // Firebase gets the action and label lowercased, with spaces turned into underscores and
        // the two joined by a space, while the tracker hit keeps them as given, under category
        // Sheep.
        activity.logEvent("Home Ad Showed", "Com Other Game");
        assertTrue(FirebaseAnalytics.getInstance(activity).events.contains("home_ad_showed com_other_game"));
        final Map<String, String> hit = ((MyApplication) activity.getApplication()).getTracker(TrackerType.APP_TRACKER).hits
                .stream().filter(h -> "Home Ad Showed".equals(h.get("&ea"))).findFirst().get();
        assertEquals("Sheep", hit.get("&ec"));
        assertEquals("Com Other Game", hit.get("&el"));
        driver.controller.pause().stop();
        assertFalse(analytics.started.contains(activity));
    }

    /**
     * One start lowers the stored counter from 5 to 4. The music follows pause and resume, and
     * destroy saves soundMode, the counter and the consent mode.
     */
    @Test
    public void settingsLoadAtStartSaveOnDestroyMusicFollowsPauseAndResume() throws Exception {
        final AppDriver driver = laterRun();
        final MainActivity activity = driver.activity;
        assertEquals("alertShowen 5, one start later", 4, activity.alertShown);
        assertTrue(activity.backgroundMusic.isPlaying());
        driver.controller.pause();
        assertFalse(activity.backgroundMusic.isPlaying());
        driver.controller.resume();
        assertTrue(activity.backgroundMusic.isPlaying());
        activity.soundMode = 3;
        driver.controller.pause().stop().destroy();
        assertEquals(3, AppDriver.prefs().getInt("soundMode", 0));
        assertEquals(4, AppDriver.prefs().getInt("alertShowen", 0));
        assertEquals(1, AppDriver.prefs().getInt("consentMode", 0));
    }
}
