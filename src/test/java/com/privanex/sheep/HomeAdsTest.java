/*
 * Checks the in-house ads that MainActivity fetches from a server the driver runs. One is the
 * full-screen home ad shown between the start menu and the game. The other is the promo banner
 * that replaces a failed AdMob banner. Each list is served as text of package names, each followed
 * by a weight, and each picture as <package>_hor.png. The tests read the parsed lists, the chosen
 * package and the request counts back from HomeAdScene and the promo banner. A store tap must open
 * a market URI with REFERRER, and each show and each click must be logged exactly once.
 */
package com.privanex.sheep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;

/** The home ad between menu and game, and the promo banner, from a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class HomeAdsTest {
    /**
     * Comes after the package in every store link these ads open and is followed by the campaign
     * name: home for the full-screen ad, home_banner for the promo banner.
     */
    private static final String REFERRER = "&referrer=utm_source%3Dapps%26utm_term%3Dsheep%26utm_campaign%3D";

    @Test
    public void homeAdShowsInsteadOfInterstitialStoreButtonAndCloseReturnToGame() throws Exception {
        AppDriver.storeInstalled();
        // The game's own package carries weight 50 here, yet the test asserts com.other.game, so
        // its own entry must never be picked.
        final AppDriver driver = new AppDriver().serve("/ads/home_ads.txt", "com.privanex.sheep 50 com.other.game 1")
                .serve("/ads/com.other.game_hor.png", AppDriver.png(80, 48, 0xcc3333)).stored(1, 5, false);
        final MainActivity activity = driver.launch();
        driver.waitForStartMenu();
        final HomeAdScene homeAd = activity.homeAdScene;
        AppDriver.waitUntil("the home ad", () -> homeAd.adReady);
        assertEquals("com.other.game", homeAd.packageName);
        // A texture width of 80 matches the served 80×48 PNG, which shows that the downloaded
        // picture became the banner sprite.
        assertEquals(80f, ((Sprite) homeAd.adBanner).getTextureRegion().getWidth(), 0f);
        assertSame(homeAd.adRoot, homeAd.adBanner.getParent());

        // A fresh InterstitialAd that was never loaded reports isLoaded false in the stub, so
        // start falls back to the home ad.
        activity.interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        driver.tap(400, 240);
        AppDriver.waitUntil("the home ad scene", () -> "homeAdsScene".equals(activity.currentSceneName));
        assertSame(homeAd, activity.mEngine.getScene());
        assertEquals(1, driver.logged("Home ad showed"));
        // 600 ms lets the slide-in finish. adRoot at x 0 is on screen, and after a click or close
        // it rests at -800.
        driver.run(600);
        assertEquals("slid in", 0f, homeAd.adRoot.getX(), 0f);

        driver.tap(60, 420);
        assertEquals("market://details?id=com.other.game" + REFERRER + "home", driver.nextStarted());
        assertEquals(1, driver.logged("Home ad clicked"));
        AppDriver.waitUntil("the game", () -> "gameScene".equals(activity.currentSceneName));
        assertEquals("slid out", -800f, homeAd.adRoot.getX(), 0f);
        // Once the ad is dismissed, the next one is prepared by fetching the picture a second
        // time. The list itself is requested only once.
        AppDriver.waitUntil("the next ad", () -> AppDriver.requests("/ads/com.other.game_hor.png") == 2 && homeAd.adReady);
        assertEquals("the list is read once", 1, AppDriver.requests("/ads/home_ads.txt"));

        // Shows the ad again directly, then taps close at (740, 420). The ad must slide out back
        // to the game and start no activity.
        homeAd.showHomeAd();
        driver.run(600);
        driver.tap(740, 420);
        driver.run(600);
        assertEquals(-800f, homeAd.adRoot.getX(), 0f);
        assertSame(activity.gameScene, activity.mEngine.getScene());
        assertEquals("close opens nothing", null, driver.nextStarted());
    }

    @Test
    public void promoBannerAfterBannerFailureShowsAtTopLogsOnceAndOpensStore() throws Exception {
        AppDriver.storeInstalled();
        final AppDriver driver = new AppDriver().serve("/banner/home_ads_banner.txt", "com.privanex.sheep 9 com.promo.game 1")
                .serve("/banner/com.promo.game_hor.png", AppDriver.png(120, 12, 0x33aa33)).stored(1, 5, false);
        final MainActivity activity = driver.launch();
        driver.waitForStartMenu();
        // Error code 3 from the AdMob banner listener is what brings up the promo banner. It sits
        // on the camera's HUD at y 0, the top.
        new BannerAdListener(activity).onAdFailedToLoad(3);
        AppDriver.waitUntil("the promo banner", () -> activity.camera.getHUD() == activity.promoBanner.hud);
        assertEquals("com.promo.game", activity.promoBanner.targetPackage);
        assertEquals(0f, activity.promoBanner.bannerSprite.getY(), 0f);
        // Hiding and showing the start overlay brings the HUD back, but the show is still logged
        // once for this banner.
        activity.hideStartOverlay();
        activity.showStartOverlay();
        AppDriver.waitUntil("the overlay", () -> activity.camera.getHUD() != null);
        assertEquals("logged once per banner", 1, driver.logged("Home ad banner showed"));

        driver.tap(400, 30);
        assertEquals("market://details?id=com.promo.game" + REFERRER + "home_banner", driver.nextStarted());
        assertEquals(1, driver.logged("Home ad banner clicked"));
        // A click makes the banner pick again, which fetches the picture a second time but not the
        // list.
        AppDriver.waitUntil("the next pick", () -> AppDriver.requests("/banner/com.promo.game_hor.png") == 2);
        assertEquals(1, AppDriver.requests("/banner/home_ads_banner.txt"));
    }

    @Test
    public void listsAreWeightedSkipNonNumbersAndEndAtATrailingName() throws Exception {
        // Worked parse: "com.a 2 com.b x com.c 1 com.d" gives com.a twice and com.c once. com.b is
        // skipped because x is not a number, and com.d is dropped because no weight follows it.
        // The banner list likewise gives e, g, g.
        final AppDriver driver = new AppDriver().serve("/ads/home_ads.txt", "com.a 2 com.b x com.c 1 com.d")
                .serve("/banner/home_ads_banner.txt", "com.e 1 com.f y com.g 2 com.h").stored(1, 5, false);
        final MainActivity activity = driver.launch();
        driver.waitForStartMenu();
        AppDriver.waitUntil("the ad list", () -> activity.homeAdScene.listLoaded);
        assertEquals(Arrays.asList("com.a", "com.a", "com.c"), activity.homeAdScene.adPackages);
        activity.promoBanner.startBanner();
        AppDriver.waitUntil("the banner list", () -> activity.promoBanner.listLoaded);
        assertEquals(Arrays.asList("com.e", "com.g", "com.g"), activity.promoBanner.packageList);
    }

    @Test
    public void aListOfOnlyThisGameShowsTheDefaultPackage() throws Exception {
        // The list names only this game, so the default package com.privanex.illusion is shown,
        // and its picture has to be served.
        final AppDriver driver = new AppDriver().serve("/ads/home_ads.txt", "com.privanex.sheep 3")
                .serve("/ads/com.privanex.illusion_hor.png", AppDriver.png(8, 8, 0)).stored(1, 5, false);
        final MainActivity activity = driver.launch();
        driver.waitForStartMenu();
        AppDriver.waitUntil("the default ad", () -> activity.homeAdScene.adReady);
        assertEquals("com.privanex.illusion", activity.homeAdScene.packageName);
    }

    @Test
    public void unreachableListUndecodableImageAndAdOnScreenLeaveTheBannerAlone() throws Exception {
        // With invalid image data refused, Robolectric's BitmapFactory fails on the "not an image"
        // bytes served further down.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        final AppDriver driver = new AppDriver().stored(1, 5, false);
        final MainActivity activity = driver.launch();
        driver.waitForStartMenu();
        final HomeAdScene homeAd = activity.homeAdScene;
        // Nothing is served yet, so the list request fails. After a 300 ms wait, neither
        // listLoaded nor adReady may be set.
        AppDriver.waitUntil("the list request", () -> AppDriver.requests("/ads/home_ads.txt") == 1);
        driver.run(300);
        assertFalse(homeAd.listLoaded || homeAd.adReady);

        driver.serve("/ads/home_ads.txt", "com.other.game 1").serve("/ads/com.other.game_hor.png", "not an image");
        homeAd.loadAds();
        AppDriver.waitUntil("the image request", () -> AppDriver.requests("/ads/com.other.game_hor.png") == 1);
        driver.run(300);
        assertTrue(homeAd.listLoaded);
        assertFalse(homeAd.adReady);
        // A picture that cannot be decoded leaves the existing AdBannerSprite in place and adReady
        // false.
        assertTrue(homeAd.adBanner instanceof AdBannerSprite);

        driver.serve("/ads/com.other.game_hor.png", AppDriver.png(8, 8, 0));
        // Pretends the home ad is on screen. The newly decoded picture must then wait as pending
        // instead of replacing the shown banner.
        activity.currentSceneName = "homeAdsScene";
        homeAd.loadAds();
        AppDriver.waitUntil("the image request", () -> AppDriver.requests("/ads/com.other.game_hor.png") == 2);
        driver.run(300);
        assertFalse("not swapped while the ad is on screen", homeAd.adReady);
        assertTrue(homeAd.isAdPending());
        assertTrue(homeAd.adBanner instanceof AdBannerSprite);
    }
}
