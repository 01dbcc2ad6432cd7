/*
 * Robolectric tests for the first-run consent dialog, the rating alert driven by the stored
 * alertShowen counter, and the information dialog with its withdraw and give-consent paths. Each
 * test launches MainActivity through AppDriver, waits for the latest showing dialog, clicks its
 * buttons or text links, and checks the stored preferences, the activity's fields and the next
 * started intent. Several tests destroy one activity and launch another in the same test, so
 * preferences saved on destroy become the next run's starting state.
 */
package com.privanex.sheep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** First-run consent, the rating alert and the information dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ConsentDialogsTest {

    /**
     * Idling after the click runs the work the button handler posted, so the following assertions
     * see its effects.
     */
    private static void click(final AlertDialog dialog, final int button) {
        dialog.getButton(button).performClick();
        AppDriver.idle();
    }

    /**
     * The first-run dialog can't be cancelled and hides its negative button, so OK is the only way
     * past it; its links open the privacy policy and the EULA.
     */
    @Test
    public void firstRunConsentLinksThenOkStoresModeAndShowsStartMenu() throws Exception {
        final AppDriver driver = new AppDriver();
        final MainActivity activity = driver.launch();
        final AlertDialog consent = AppDriver.waitForDialog();
        assertFalse(shadowOf(consent).isCancelable());
        assertEquals(View.GONE, consent.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertNotNull(AppDriver.link(consent, activity.getString(R.string.you_will_still)));
        AppDriver.link(consent, "Privacy Policy").performClick();
        assertEquals(activity.getString(R.string.privacy_policy_link), driver.nextStarted());
        AppDriver.link(consent, "EULA").performClick();
        assertEquals(activity.getString(R.string.eula_link), driver.nextStarted());

        // Set to MA to check that OK on the first run resets the rating to G.
        activity.maxAdContentRating = "MA";
        final long pressed = System.currentTimeMillis();
        click(consent, AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, AppDriver.prefs().getInt("consentMode", 0));
        assertEquals("G", activity.maxAdContentRating);
        driver.waitForStartMenu();
        // StartMenuThread sleeps 10 ms and then checks up to ten times at 500 ms intervals, so the
        // start menu comes after about 5 s at most.
        assertTrue("within about 5 s", System.currentTimeMillis() - pressed < 6000);
        assertTrue("the background tasks loaded the ads", activity.interstitialAd.isLoaded());
        assertEquals(View.VISIBLE, activity.bannerAdView.getVisibility());
    }

    @Test
    public void ratingAlertCountsDownLaterSavesNowOpensStore() throws Exception {
        AppDriver.storeInstalled();
        AppDriver driver = new AppDriver().stored(1, 1, false);
        driver.launch();
        driver.waitForStartMenu();
        driver.run(300);
        assertNull("1 skips this start", ShadowDialog.getLatestDialog());
        driver.controller.pause().stop().destroy();
        assertEquals(0, AppDriver.prefs().getInt("alertShowen", -1));

        // No stored() call, so the counter of 0 saved by the previous destroy brings up the rating
        // alert; the positive button (later) sets the counter to 2.
        driver = new AppDriver();
        driver.launch();
        AlertDialog alert = AppDriver.waitForDialog();
        assertEquals("Sheep", AppDriver.title(alert).toString());
        click(alert, AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, AppDriver.prefs().getInt("alertShowen", -1));
        assertEquals("startScene", driver.activity.currentSceneName);
        driver.controller.pause().stop().destroy();

        // With the counter set back to 0, the negative button (rate now) marks feedback as shown
        // and opens the store page.
        driver = new AppDriver().stored(1, 0, false);
        driver.launch();
        alert = AppDriver.waitForDialog();
        click(alert, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(AppDriver.prefs().getBoolean("feedbackShown", false));
        assertEquals("market://details?id=com.privanex.sheep", driver.nextStarted());
        driver.controller.pause().stop().destroy();

        driver = new AppDriver();
        driver.launch();
        driver.waitForStartMenu();
        driver.run(300);
        // The latest dialog is the previous run's alert, now closed, because no new alert is shown
        // once feedbackShown is set.
        assertFalse("never again once feedbackShown", ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * In mode 1 the information dialog offers only Withdraw Consent. Withdraw opens a second
     * dialog and closes the first; No keeps mode 1 and returns to the start scene.
     */
    @Test
    public void informationDialogWithdrawNoThenYesThenGiveConsentAndOk() throws Exception {
        final AppDriver driver = new AppDriver().stored(1, 5, false);
        final MainActivity activity = driver.launch();
        driver.waitForStartMenu();
        activity.showConsentDialog();
        AlertDialog info = AppDriver.waitForDialog();
        assertNull(AppDriver.link(info, "Give Consent"));
        AppDriver.link(info, "Withdraw Consent").performClick();
        AlertDialog withdraw = AppDriver.waitForDialog();
        assertNotSame(info, withdraw);
        assertFalse(info.isShowing());
        assertEquals("Withdraw consent", AppDriver.title(withdraw).toString());
        click(withdraw, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, activity.consentMode);
        assertEquals("startScene", activity.currentSceneName);

        activity.showConsentDialog();
        AppDriver.link(AppDriver.waitForDialog(), "Withdraw Consent").performClick();
        // While the withdraw dialog is open the scene is alertDialogScene; Yes stores mode 2 and a
        // consent record that starts with the consent text marker.
        assertEquals("withdrawing keeps the start overlay hidden", "alertDialogScene", activity.currentSceneName);
        withdraw = AppDriver.waitForDialog();
        click(withdraw, AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, AppDriver.prefs().getInt("consentMode", 0));
        assertTrue(AppDriver.prefs().getString("consentResult", "").startsWith("Consent_text: "));

        // In mode 2 the dialog offers Give Consent instead, which opens the Consent dialog; OK on
        // the information dialog returns to the start scene with the banner shown.
        activity.showConsentDialog();
        info = AppDriver.waitForDialog();
        assertNull(AppDriver.link(info, "Withdraw Consent"));
        AppDriver.link(info, "Give Consent").performClick();
        final AlertDialog consent = AppDriver.waitForDialog();
        assertEquals("Consent", AppDriver.title(consent).toString());
        assertEquals("alertDialogScene", activity.currentSceneName);
        click(consent, AlertDialog.BUTTON_NEGATIVE);

        activity.showConsentDialog();
        info = AppDriver.waitForDialog();
        assertEquals("alertDialogScene", activity.currentSceneName);
        click(info, AlertDialog.BUTTON_POSITIVE);
        assertEquals("startScene", activity.currentSceneName);
        assertEquals(View.VISIBLE, activity.bannerAdView.getVisibility());
    }

    /**
     * checkActivities(true) makes startActivity throw when no activity can open the link, so the
     * EULA link starts nothing and the dialog stays open.
     */
    @Test
    public void linkWithoutBrowserKeepsDialogNoAlertWithoutNetwork() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        final AlertDialog consent = AppDriver.waitForDialog();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppDriver.link(consent, "EULA").performClick();
        assertTrue(consent.isShowing());
        assertNull(driver.nextStarted());
        driver.controller.pause().stop().destroy();

        final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network a counter of 0 brings up no alert; the counter becomes -1 and
        // the earlier consent dialog is still the latest one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        driver = new AppDriver().stored(1, 0, false);
        driver.launch();
        driver.waitForStartMenu();
        driver.run(300);
        assertSame("no alert after the consent dialog", consent, ShadowDialog.getLatestDialog());
        assertEquals(-1, driver.activity.alertShown);
    }
}
