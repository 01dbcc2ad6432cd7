/*
 * Hosts an AndEngine game in a fixed-landscape activity and connects it to AdMob ads, Firebase and
 * Google Analytics, and to stored consent and sound settings. The engine calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in turn. A progress
 * scene is shown first, and a one-shot timer registered in onPopulateScene is where control passes
 * on. The other setup methods (loadTextures, initScenes, the ad builders, the overlay methods) are
 * not called from within this class. The current screen is tracked by the currentSceneName string,
 * which onBackPressed, showGameScene, showConsentDialog and onActivityResult read or write, and
 * settings are persisted through SharedPreferences on destroy.
 */
package com.privanex.sheep;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MainActivity extends BaseGameActivity {

    /**
     * Logical camera size in world units; scene coordinates use this 800 by 480 space whatever the
     * device's pixel size.
     */
    static int cameraWidth = 800;
    static int cameraHeight = 480;

    /**
     * Raw list of scene names; createBannerAd appends the start scene name to it.
     */
    protected ArrayList sceneHistory;
    int moreButtonMode;
    Sprite startSprite;
    Sprite facebookSprite;
    Sprite playSprite;
    Sprite moreSprite;
    Sprite rateSprite;
    Sprite infoSprite;
    Sprite instagramSprite;
    HomeAdScene homeAdScene;
    Sprite shareSprite;
    AdView bannerAdView;
    SmoothCamera camera;
    BaseScene mainMenuScene;
    BaseGameActivity activityInstance;
    /**
     * Filled by loadTextures; a region stays null if its image, or any image before it in that
     * method, failed to load.
     */
    ITextureRegion backgroundRegion, startRegion, moreRegion,
            facebookRegion, instagramRegion, yesRegion, noRegion, adSignRegion,
            loadingRegion, infoRegion;
    public ITextureRegion rateRegion, shareRegion;
    Music backgroundMusic;
    Sound sheepSound;
    ITiledTextureRegion sheepTiles;
    ITiledTextureRegion soundTiles;
    ITiledTextureRegion shutdownTiles;
    public ITextureRegion sheepBackground;
    AnimatedSprite sheepAnimation;
    AnimatedSprite soundAnimation;
    AnimatedSprite shutdownAnimation;
    private BuildableBitmapTextureAtlas sheepAtlas;
    private ITextureRegion sheepRegion;
    private BuildableBitmapTextureAtlas soundAtlas;
    private BuildableBitmapTextureAtlas shutdownAtlas;
    private ITextureRegion soundRegion;
    private ITextureRegion shutdownRegionAtlas;
    HomeAdBanner promoBanner;
    int sceneCounter;
    /**
     * Set by onPause and cleared by onResume; showInterstitialAd does nothing while it is true.
     */
    private boolean paused;
    boolean adShowing;
    FirebaseAnalytics analytics;
    FirebaseRemoteConfig remoteConfig;
    VertexBufferObjectManager vertexBufferManager;
    PhysicsHandler physicsHandler;
    float sheepJumpHeight;
    float sheepSpeedX;
    float sheepVelocityX;
    float sheepVelocityY;
    GameScene gameScene;
    boolean musicEnabled;
    float sheepWidth;
    float sheepHeight;
    SharedPreferences preferences;
    private String startSceneName;
    private String gameSceneName;
    private String optionsSceneName;
    private String mainMenuSceneName;
    private String levelSceneName;
    private String resultSceneName;
    private String loadingSceneName;
    private String promoSceneName;
    /**
     * Tag for the screen the user is on; onBackPressed branches on it, so a new screen needs its
     * name handled there or Back is ignored.
     */
    String currentSceneName;
    String packageName;
    private String sheepKey;
    Random random;
    InterstitialAd interstitialAd;
    /**
     * 0 or 1 keeps audio audible in loadTextures; any other value mutes both music and the sheep
     * sound. Persisted under soundMode.
     */
    int soundMode;
    int shutdownMode;
    long lastAdTime;
    boolean feedbackShown;
    int alertShown;
    private String interstitialAdUnitId;
    /**
     * FrameLayout from activity_main that holds the render surface and, drawn above it, the
     * banner.
     */
    FrameLayout adContainer;
    private String bannerAdUnitId;
    /**
     * Read by maybeShowAd; it starts at 0, so the first check always exceeds the interval.
     */
    long lastAdStartTime;
    /**
     * Minimum gap maybeShowAd requires since lastAdStartTime before it takes the ad path; the
     * constructor sets 15000 ms.
     */
    long adIntervalMillis;
    private String homeAdsSceneName;
    IEaseFunction easeFunction;
    private String loadingInGameSceneName;
    /**
     * 0 means no stored choice; 1, 2 and 3 select the three ad-request variants built by the
     * request builders.
     */
    int consentMode;
    boolean interstitialReady;
    private AdRequest interstitialRequest;
    boolean bannerLoaded;
    private String alertDialogSceneName;
    String maxAdContentRating;
    private AdRequest bannerRequest;
    private ProgressScene loadingScene;
    boolean adOnExit;
    private boolean resumed;
    boolean bannerForChildren;
    boolean promoPending;
    private boolean destroyed;
    private EngineOptions engineOptions;


    /**
     * Sets defaults before the engine lifecycle starts. currentSceneName begins as the loading
     * scene, which onBackPressed does not handle, so Back does nothing until another name is set.
     * sceneCounter starts at 1, so the first maybeShowAd call raises it to 2.
     */
    public MainActivity() {
        this.sceneCounter = 1;
        this.paused = false;
        this.adShowing = false;
        this.sheepJumpHeight = 150.0F;
        this.sheepSpeedX = 30.0F;
        this.sheepVelocityX = 0.0F;
        this.sheepVelocityY = 0.0F;
        this.musicEnabled = true;
        this.sheepWidth = 80.0F;
        this.sheepHeight = 70.0F;
        this.startSceneName = "startScene";
        this.gameSceneName = "gameScene";
        this.optionsSceneName = "optionsScene";
        this.mainMenuSceneName = "mainMenuScene";
        this.levelSceneName = "levelScene";
        this.resultSceneName = "resultScene";
        this.loadingSceneName = "loadingScene";
        this.promoSceneName = "promoScene";
        this.currentSceneName = "loadingScene";
        this.packageName = "com.example.illusion";
        this.sheepKey = "sheep";
        this.random = new Random();
        this.soundMode = 0;
        this.shutdownMode = 0;
        this.lastAdTime = 0L;
        this.feedbackShown = false;
        this.alertShown = 0;
        this.interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000001";
        this.bannerAdUnitId = "ca-app-pub-0000000000000000/0000000002";
        this.lastAdStartTime = 0L;
        this.adIntervalMillis = 15000L;
        this.homeAdsSceneName = "homeAdsScene";
        this.easeFunction = EaseCubicIn.getInstance();
        this.loadingInGameSceneName = "loadingInGameScene";
        this.consentMode = 0;
        this.interstitialReady = false;
        this.bannerLoaded = false;
        this.alertDialogSceneName = "alertDialogScene";
        this.maxAdContentRating = "G";
        this.adOnExit = false;
        this.resumed = false;
        this.bannerForChildren = true;
        this.promoPending = false;
        this.destroyed = false;
        this.sceneHistory = new ArrayList();
        this.moreButtonMode = 0;
    }


    @Override
    public EngineOptions onCreateEngineOptions() {
        this.activityInstance = this;
        // The last three arguments cap camera velocity on each axis and the zoom change rate; the
        // large values make camera moves close to instant.
        this.camera = new SmoothCamera(0, 0, cameraWidth, cameraHeight, 500000.f, 50000.f, 100.0f);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Uses the display's own ratio, e.g. 1920 by 1080 gives 1.778, so the surface fills the
        // screen and the 800 by 480 camera view (ratio 1.667) is stretched to fit rather than
        // letterboxed.
        final float ratio = displayMetrics.widthPixels / (float) displayMetrics.heightPixels;
        final RatioResolutionPolicy resolutionPolicy = new RatioResolutionPolicy(ratio);
        this.engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, resolutionPolicy, this.camera);
        // Music and sound must be enabled here: MusicFactory and SoundFactory in loadTextures rely
        // on the managers these options create.
        this.engineOptions.getAudioOptions().setNeedsMusic(true);
        this.engineOptions.getAudioOptions().setNeedsSound(true);
        return this.engineOptions;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Replaces the engine's default content view with the layout, then puts the render surface
        // back inside the layout's FrameLayout so the banner added in createBannerAd can sit over
        // it.
        this.setContentView(R.layout.activity_main);
        this.adContainer = this.findViewById(R.id.rlp);
        this.adContainer.addView(this.mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
        ((MyApplication) this.getApplication()).getTracker(TrackerType.APP_TRACKER);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Feeds Google Analytics lifecycle reporting; each start here is paired with the stop in
        // onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onCreateResources(
            final IGameInterface.OnCreateResourcesCallback callback) {
        try {
            // Only sheepBackground is loaded at this stage; the other images wait for
            // loadTextures. An IOException is logged and leaves the region null, and the callback
            // still runs so the engine carries on.
            final BitmapTexture bitmapTexture = new BitmapTexture(this.getTextureManager(),
                    new LogoStreamOpener(this));
            bitmapTexture.load();
            this.sheepBackground = TextureRegionFactory.extractFromTexture(bitmapTexture);
        } catch (IOException ex) {
            Debug.e(ex);
        }
        callback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(
            final IGameInterface.OnCreateSceneCallback callback) {
        // The progress scene is the first scene the engine shows; the reference is kept so
        // onPopulateScene and startBackgroundTasks can start its animation.
        this.loadingScene = new ProgressScene(this);
        callback.onCreateSceneFinished(this.loadingScene);
    }

    @Override
    public void onPopulateScene(
            final Scene scene, final IGameInterface.OnPopulateSceneCallback callback) {
        // consentMode 0 means no choice has been stored yet.
        this.preferences = this.getPreferences(Context.MODE_PRIVATE);
        this.consentMode = this.preferences.getInt("consentMode", 0);
        final DelayedAnalyticsThread delayedAnalyticsThread =
                new DelayedAnalyticsThread(this);
        delayedAnalyticsThread.start();
        float n = 0.0f;
        // With no stored consent the timer fires after 1 second and the progress animation is not
        // started; with a stored choice the animation starts and the timer waits 3 seconds.
        if (this.consentMode == 0) {
            n = 1.0f;
        } else {
            this.loadingScene.startProgressAnimation();
            n = 3.0f;
        }
        // TimerHandler without auto-reset fires once: StartupTimerCallback runs on the engine's
        // update thread after the delay.
        this.mEngine.registerUpdateHandler(new TimerHandler(n, new StartupTimerCallback(this)));
        callback.onPopulateSceneFinished();
    }

    /**
     * Loads twelve bitmaps and extracts a region from each. An IOException stops the whole block,
     * so every region after the failure stays null.
     */
    public final void loadTextures() {
        try {
            final BitmapTexture backgroundTexture = new BitmapTexture(this.getTextureManager(),
                    new BackgroundImageOpener(this));
            final BitmapTexture startTexture = new BitmapTexture(this.getTextureManager(),
                    new StartImageOpener(this));
            final BitmapTexture moreTexture = new BitmapTexture(this.getTextureManager(),
                    new MoreImageOpener(this));
            final BitmapTexture facebookTexture = new BitmapTexture(this.getTextureManager(),
                    new FacebookLogoOpener(this));
            final BitmapTexture instagramTexture = new BitmapTexture(this.getTextureManager(),
                    new InstagramLogoOpener(this));
            final BitmapTexture yesTexture = new BitmapTexture(this.getTextureManager(),
                    new YesImageOpener(this));
            final BitmapTexture noTexture = new BitmapTexture(this.getTextureManager(),
                    new NoImageOpener(this));
            final BitmapTexture shareTexture = new BitmapTexture(this.getTextureManager(),
                    new ShareImageOpener(this));
            final BitmapTexture rateTexture = new BitmapTexture(this.getTextureManager(),
                    new RateImageOpener(this));
            final BitmapTexture loadingTexture = new BitmapTexture(this.getTextureManager(),
                    new LoadingImageOpener(this));
            final BitmapTexture adSignTexture = new BitmapTexture(this.getTextureManager(),
                    new AdSignImageOpener(this));
            final BitmapTexture infoTexture = new BitmapTexture(this.getTextureManager(),
                    new InfoImageOpener(this));
            // The BitmapTexture constructors read the image sizes and can throw IOException;
            // load() hands each texture to the texture manager, and each extracted region then
            // covers its whole image.
            backgroundTexture.load();
            startTexture.load();
            moreTexture.load();
            facebookTexture.load();
            instagramTexture.load();
            yesTexture.load();
            noTexture.load();
            rateTexture.load();
            shareTexture.load();
            loadingTexture.load();
            adSignTexture.load();
            infoTexture.load();
            this.backgroundRegion = TextureRegionFactory.extractFromTexture(backgroundTexture);
            this.startRegion = TextureRegionFactory.extractFromTexture(startTexture);
            this.moreRegion = TextureRegionFactory.extractFromTexture(moreTexture);
            this.facebookRegion = TextureRegionFactory.extractFromTexture(facebookTexture);
            this.instagramRegion =
                    TextureRegionFactory.extractFromTexture(instagramTexture);
            this.yesRegion = TextureRegionFactory.extractFromTexture(yesTexture);
            this.noRegion = TextureRegionFactory.extractFromTexture(noTexture);
            this.rateRegion = TextureRegionFactory.extractFromTexture(rateTexture);
            this.shareRegion =
                    TextureRegionFactory.extractFromTexture(shareTexture);
            this.loadingRegion =
                    TextureRegionFactory.extractFromTexture(loadingTexture);
            this.adSignRegion =
                    TextureRegionFactory.extractFromTexture(adSignTexture);
            this.infoRegion = TextureRegionFactory.extractFromTexture(infoTexture);
        } catch (IOException ex) {
            Debug.e(ex);
        }
        // Each animation gets its own atlas. BlackPawnTextureAtlasBuilder(0, 1, 0) packs sources
        // with no border and one pixel between them. A build failure is logged and leaves the
        // matching tiled region null.
        this.sheepAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.sheepRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sheepAtlas, this.getAssets(), "gfx/animatedsheep.png");
        try {
            this.sheepAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
            this.sheepAtlas.load();
            // 4 columns by 4 rows gives 16 frames.
            this.sheepTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.sheepAtlas, this.getAssets(), "gfx/animatedsheep.png", 4, 4);
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException ex) {
            Debug.e(ex);
        }
        this.soundAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.soundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.soundAtlas, this.getAssets(), "gfx/animatedsound.png");
        try {
            this.soundAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
            this.soundAtlas.load();
            // 1 column by 4 rows gives 4 frames; the shutdown sheet below uses the same grid.
            this.soundTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.soundAtlas, this.getAssets(), "gfx/animatedsound.png", 1, 4);
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException ex2) {
            Debug.e(ex2);
        }
        this.shutdownAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.shutdownRegionAtlas = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shutdownAtlas, this.getAssets(), "gfx/animatedshotdown.png");
        try {
            this.shutdownAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
            this.shutdownAtlas.load();
            this.shutdownTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.shutdownAtlas, this.getAssets(), "gfx/animatedshotdown.png", 1, 4);
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException ex3) {
            Debug.e(ex3);
        }
        try {
            this.backgroundMusic =
                    MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/night.mp3");
            // Looping keeps the music going until onPause pauses it.
            this.backgroundMusic.setLooping(true);
            this.sheepSound =
                    SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/sheep.mp3");
            // soundMode 0 or 1 gives the sheep sound 0.2 and the music 1.0; any other value, e.g.
            // 2, sets both to 0 and returns early. The value used is whatever soundMode holds at
            // call time, so a stored choice applies only if loadPreferences ran first.
            if (this.soundMode != 0 && this.soundMode != 1) {
                this.sheepSound.setVolume(0.0f);
                this.backgroundMusic.setVolume(0.0f);
                return;
            }
            this.sheepSound.setVolume(0.2f);
            this.backgroundMusic.setVolume(1.0f);
        } catch (IOException ex5) {
            ex5.printStackTrace();
        } catch (Exception ex6) {
        }
    }

    /**
     * Builds the game, menu and home-ad scenes. A home-ad load starts only when none is ready or
     * pending, so repeated calls don't stack loads; the promo banner starts only if promoPending
     * was set earlier.
     */
    public final void initScenes() {
        this.gameScene = new GameScene(this);
        this.mainMenuScene = new BaseScene(this);
        this.homeAdScene = new HomeAdScene(this);
        if (this.homeAdScene != null && !this.homeAdScene.adReady && !this.homeAdScene.isAdPending()) {
            this.homeAdScene.loadAds();
        }
        this.promoBanner = new HomeAdBanner(this);
        if (this.promoPending) {
            this.promoBanner.startBanner();
        }
    }

    public final boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null with no active network, giving false; a network that
        // is still connecting counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void showInterstitialAd() {
        // Does nothing while paused. A loaded AdMob interstitial takes priority, then a ready home
        // ad; if neither is ready nothing is shown. Exceptions are swallowed.
        try {
            if (!this.paused) {
                if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                    this.adShowing = false;
                } else if (this.homeAdScene != null && this.homeAdScene.adReady) {
                    this.homeAdScene.showHomeAd();
                }
            }
        } catch (Exception ex2) {
        }
    }

    public final void createInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.interstitialAdUnitId);
        // With consentMode 0 no request is built, so the interstitial exists but nothing is loaded
        // here.
        if (this.consentMode > 0) {
            this.buildInterstitialRequest();
        }
        this.interstitialAd.setAdListener(new GameAdListener(this));
    }

    /**
     * Maps consentMode to AdMob network extras: 1 sends only the content rating; 2 adds npa=1 and
     * rdp=1, asking for non-personalised ads and restricted data processing; 3 also tags the
     * request as under the age of consent. Any other value builds nothing and leaves
     * interstitialRequest as it was, so an earlier request, if any, is loaded again.
     */
    public final void buildInterstitialRequest() {
        final Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", this.maxAdContentRating);
        if (this.consentMode == 1) {
            this.interstitialRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        } else if (this.consentMode == 2) {
            bundle.putString("npa", "1");
            bundle.putInt("rdp", 1);
            this.interstitialRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        } else if (this.consentMode == 3) {
            bundle.putString("npa", "1");
            bundle.putInt("rdp", 1);
            bundle.putBoolean("tag_for_under_age_of_consent", true);
            this.interstitialRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        }
        if (this.interstitialAd != null && this.interstitialRequest != null) {
            this.interstitialAd.loadAd(this.interstitialRequest);
        }
    }

    /**
     * The time since lastAdStartTime decides the path. If less than adIntervalMillis has passed,
     * e.g. 10000 ms against 15000, the game scene is set directly; otherwise SceneLoadThread
     * starts with the current time. sceneCounter is raised on every call before the test.
     */
    final void maybeShowAd() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = currentTimeMillis - this.lastAdStartTime;
        ++this.sceneCounter;
        if (this.sceneCounter <= 0 || n < this.adIntervalMillis) {
            this.showGameScene();
            return;
        }
        new SceneLoadThread(this, currentTimeMillis).start();
    }

    public final void showGameScene() {
        // Skipped before the engine exists; the name is updated with the scene so onBackPressed
        // takes the game branch.
        if (this.mEngine != null) {
            this.mEngine.setScene(this.gameScene);
            this.currentSceneName = this.gameSceneName;
        }
    }

    @Override
    public void onPause() {
        // Pauses the looping music and sets paused before the engine pauses; audio errors are
        // swallowed so the call always reaches super.
        try {
            if (this.backgroundMusic != null && this.backgroundMusic.isPlaying()) {
                this.backgroundMusic.pause();
            }
        } catch (Exception ex) {
        }
        this.paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts music whenever it isn't playing, whatever soundMode is; muted modes still play,
        // at volume 0.
        try {
            if (this.backgroundMusic != null && !this.backgroundMusic.isPlaying()) {
                this.backgroundMusic.play();
            }
        } catch (Exception ex) {
        }
        this.paused = false;
        super.onResume();
    }

    /**
     * Back behaviour depends on currentSceneName. On the start scene the app exits unless both
     * show_ad_on_exit is on and a home ad is ready, in which case the promo is shown instead.
     * From the game scene it returns to the start menu. Any other scene name ignores the key.
     */
    @Override
    public void onBackPressed() {
        if (this.currentSceneName.equals(this.startSceneName)) {
            if (!this.adOnExit || this.homeAdScene == null || !this.homeAdScene.adReady) {
                super.onBackPressed();
                return;
            }
            this.hideStartOverlay();
            this.homeAdScene.showPromo();
        } else if (this.currentSceneName.equals(this.gameSceneName)) {
            // The start menu is drawn on gameScene itself, so going back switches no engine scene:
            // it renames the state and re-enables the touch areas and visibility of the nine menu
            // buttons.
            this.currentSceneName = this.startSceneName;
            this.gameScene.registerTouchArea(this.startSprite);
            this.gameScene.registerTouchArea(this.moreSprite);
            this.gameScene.registerTouchArea(this.soundAnimation);
            this.gameScene.registerTouchArea(this.shutdownAnimation);
            this.gameScene.registerTouchArea(this.facebookSprite);
            this.gameScene.registerTouchArea(this.instagramSprite);
            this.gameScene.registerTouchArea(this.rateSprite);
            this.gameScene.registerTouchArea(this.shareSprite);
            this.gameScene.registerTouchArea(this.infoSprite);
            this.startSprite.setVisible(true);
            this.moreSprite.setVisible(true);
            this.soundAnimation.setVisible(true);
            this.shutdownAnimation.setVisible(true);
            this.facebookSprite.setVisible(true);
            this.instagramSprite.setVisible(true);
            this.rateSprite.setVisible(true);
            this.shareSprite.setVisible(true);
            this.infoSprite.setVisible(true);
            this.showStartOverlay();
        } else if (this.currentSceneName.equals(this.promoSceneName)) {
            // The promo scene falls through to the default Back handling, which finishes the
            // activity.
            super.onBackPressed();
        }
    }

    public static void logDebug(final String s) {
        // Every debug message uses the fixed tag MYLOG, which makes it easy to filter in logcat.
        Log.d("MYLOG", s);
    }

    /**
     * commit() blocks until the values are written. Keys must match loadPreferences exactly,
     * including the spelling alertShowen, or stored values are lost.
     */
    final void savePreferences() {
        this.preferences = this.getPreferences(Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("soundMode", this.soundMode);
        edit.putInt("shutdownMode", this.shutdownMode);
        edit.putBoolean("feedbackShown", this.feedbackShown);
        edit.putInt("alertShowen", this.alertShown);
        edit.putInt("consentMode", this.consentMode);
        edit.commit();
    }

    /**
     * Missing keys fall back to 0 or false, the same defaults the constructor sets.
     */
    final void loadPreferences() {
        this.preferences = this.getPreferences(Context.MODE_PRIVATE);
        this.soundMode = this.preferences.getInt("soundMode", 0);
        this.shutdownMode = this.preferences.getInt("shutdownMode", 0);
        this.feedbackShown = this.preferences.getBoolean("feedbackShown", false);
        this.alertShown = this.preferences.getInt("alertShowen", 0);
        this.consentMode = this.preferences.getInt("consentMode", 0);
    }

    @Override
    public void onDestroy() {
        // Settings are saved on every destroy, before the engine is torn down.
        this.savePreferences();
        super.onDestroy();
    }

    /**
     * Turns a hex colour channel into a float: "ff" gives 1.0 and "80" gives 128/255, about 0.502.
     * Values above ff give more than 1, and non-hex input throws NumberFormatException.
     */
    public static float parseHexChannel(final String s) {
        return Integer.parseInt(s, 16) / 255.0f;
    }

    public final void hideStartOverlay() {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so this can be called from engine or worker threads; exceptions are
        // swallowed.
        try {
            this.runOnUiThread(new UiRefreshRunnable(this));
        } catch (Exception ex) {
        }
    }

    public final void showStartOverlay() {
        // Same threading rule as hideStartOverlay, with AdVisibilityRunnable as the task.
        try {
            this.runOnUiThread(new AdVisibilityRunnable(this));
        } catch (Exception ex) {
        }
    }

    /**
     * Records the start scene in sceneHistory before building the banner. It starts INVISIBLE,
     * so it takes no visible space until shown. Like the interstitial, a
     * request is built only when consentMode > 0. Any exception is swallowed, which can leave
     * bannerAdView only partly set up.
     */
    public final void createBannerAd() {
        try {
            this.sceneHistory.add(this.startSceneName);
            (this.bannerAdView = new AdView(this)).setAdUnitId(this.bannerAdUnitId);
            this.bannerAdView.setVisibility(View.INVISIBLE);
            this.bannerAdView.setAdSize(AdSize.SMART_BANNER);
            if (this.consentMode > 0) {
                this.buildBannerRequest();
            }
            this.bannerAdView.setAdListener(new BannerAdListener(this));
            // Pins the banner at the top centre over the game surface.
            this.adContainer.addView(this.bannerAdView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        } catch (Exception ex) {
        }
    }

    /**
     * Same consent mapping as buildInterstitialRequest, but the result is stored in
     * bannerRequest and applied to the banner.
     */
    public final void buildBannerRequest() {
        final Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", this.maxAdContentRating);
        if (this.consentMode == 1) {
            this.bannerRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        } else if (this.consentMode == 2) {
            bundle.putString("npa", "1");
            bundle.putInt("rdp", 1);
            this.bannerRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        } else if (this.consentMode == 3) {
            bundle.putString("npa", "1");
            bundle.putInt("rdp", 1);
            bundle.putBoolean("tag_for_under_age_of_consent", true);
            this.bannerRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        }
        // Loads only when both the view and a request exist; for an unmapped consentMode an
        // earlier bannerRequest is loaded again.
        if (this.bannerAdView != null && this.bannerRequest != null) {
            this.bannerAdView.loadAd(this.bannerRequest);
        }
    }

    /**
     * Sends the same event to two backends, each in its own try so a failure in one still lets the
     * other run. Firebase gets lower-case names with spaces turned to underscores, e.g. ("Sound
     * Off", "On Tap") becomes event sound_off with value on_tap. Google Analytics gets category
     * Sheep with the raw action and label. A null s2 makes the Firebase step fail silently.
     */
    public final void logEvent(final String s, final String s2) {
        try {
            final Bundle bundle = new Bundle();
            bundle.putString("content_type", "");
            bundle.putString("value", s2.replace(" ", "_").toLowerCase());
            if (this.analytics != null) {
                this.analytics.logEvent(s.replace(" ", "_").toLowerCase(), bundle);
            }
        } catch (Exception ex2) {
        }
        try {
            final HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.set("&ec", "Sheep");
            eventBuilder.set("&ea", s);
            eventBuilder.set("&el", s2);
            ((MyApplication) this.getApplication()).getTracker(TrackerType.APP_TRACKER).send(eventBuilder.build());
        } catch (Exception ex3) {
        }
    }

    @Override
    public synchronized void onResumeGame() {
        // Guards against a resume arriving before the engine is created.
        if (this.mEngine != null) {
            super.onResumeGame();
        }
    }

    /**
     * Builds a scrollable dialog of underlined, tappable links. The withdraw link appears only for
     * consentMode 1 and the give-consent link only for 2; modes 0 and 3 show neither, while the
     * privacy policy and EULA links always appear. The holder carries the activity and, after
     * create(), the dialog, and every listener receives it.
     */
    public final void showConsentDialog() {
        final WithdrawDialogHolder consentDialog = new WithdrawDialogHolder(this);
        final AlertDialog.Builder builder = new AlertDialog.Builder(consentDialog.activity.activityInstance);
        builder.setTitle(R.string.information);
        final ScrollView view = new ScrollView(consentDialog.activity.getApplicationContext());
        final LinearLayout linearLayout = new LinearLayout(consentDialog.activity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        view.addView(linearLayout);
        final TextView text = new TextView(consentDialog.activity.activityInstance);
        text.setText(R.string.description);
        linearLayout.addView(text);
        final TextView text2 = new TextView(consentDialog.activity.activityInstance);
        // The leading newline puts a blank line above the link.
        final SpannableString text3 = new SpannableString("\nWithdraw Consent");
        text3.setSpan(new UnderlineSpan(), 0, text3.length(), 0);
        text2.setText(text3);
        text2.setOnClickListener(new WithdrawClickListener(consentDialog));
        if (consentDialog.activity.consentMode == 1) {
            linearLayout.addView(text2);
        }
        final TextView text4 = new TextView(consentDialog.activity.activityInstance);
        final SpannableString text5 = new SpannableString("\nGive Consent");
        text5.setSpan(new UnderlineSpan(), 0, text5.length(), 0);
        text4.setText(text5);
        text4.setOnClickListener(new ConsentPromptClickListener(consentDialog));
        if (consentDialog.activity.consentMode == 2) {
            linearLayout.addView(text4);
        }
        final TextView text6 = new TextView(consentDialog.activity.activityInstance);
        final SpannableString text7 = new SpannableString("\nPrivacy Policy");
        text7.setSpan(new UnderlineSpan(), 0, text7.length(), 0);
        text6.setText(text7);
        text6.setOnClickListener(new WithdrawPrivacyLinkListener(consentDialog));
        linearLayout.addView(text6);
        final TextView text8 = new TextView(consentDialog.activity.activityInstance);
        final SpannableString text9 = new SpannableString("EULA");
        text9.setSpan(new UnderlineSpan(), 0, text9.length(), 0);
        text8.setText(text9);
        text8.setOnClickListener(new WithdrawEulaLinkListener(consentDialog));
        linearLayout.addView(text8);
        builder.setView(view);
        builder.setPositiveButton("OK", new WithdrawCancelListener(consentDialog));
        // AlertDialog.Builder.setOnDismissListener exists only from API 17, so older devices get
        // no dismiss listener and keep their overlay and scene name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setOnDismissListener(new WithdrawDismissListener(consentDialog));
            consentDialog.activity.hideStartOverlay();
            consentDialog.activity.currentSceneName = consentDialog.activity.alertDialogSceneName;
        }
        consentDialog.dialog = builder.create();
        consentDialog.dialog.show();
    }

    public final void startBackgroundTasks() {
        // Starts InitThread, then the progress animation if the engine and loading scene exist,
        // then StartMenuThread; nothing here orders the two threads against each other.
        new InitThread(this).start();
        if (this.mEngine != null && this.loadingScene != null) {
            this.loadingScene.startProgressAnimation();
        }
        new StartMenuThread(this).start();
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Only the request code 672491 restores the start menu; other results are left to super.
        if (n == 672491) {
            this.showStartOverlay();
            this.currentSceneName = this.startSceneName;
        }
    }

    /** The interstitial has loaded: StartMenuThread waits for this with the banner. */
    static void updateAdState(final MainActivity activity, final boolean ready) {
        activity.interstitialReady = ready;
    }

    /** The banner ad has loaded: the overlay is shown again to bring it up. */
    static void onBannerLoaded(final MainActivity activity) {
        runUiTask(activity);
    }

    /** A promo banner image has loaded: the overlay is shown again to bring it up. */
    final void onHomeBannerLoaded() {
        runUiTask(this);
    }

    final boolean isDebugMode() {
        // True when the FLAG_DEBUGGABLE bit is set, as it is for debuggable builds.
        return (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Remote show_ad_on_exit: onBackPressed on the start menu then shows a ready home ad. */
    final void showAdOnExit(final boolean show) {
        this.adOnExit = show;
    }

    /** Remote show_banner_for_children: whether the banner shows in consent mode 3. */
    final void showBanner(final boolean show) {
        this.bannerForChildren = show;
    }

    /**
     * Moves SceneCheckRunnable onto the UI thread; onBannerLoaded and onHomeBannerLoaded both go
     * through here.
     */
    static void runUiTask(final MainActivity activity) {
        activity.runOnUiThread(new SceneCheckRunnable(activity));
    }
}
