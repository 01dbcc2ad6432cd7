package com.privanex.sheep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Does the host's part for MainActivity under Robolectric: builds it, lets the main looper, its
 * clock and the app's own threads run, touches the render surface, and serves the home-ad lists
 * and images from a server on 127.0.0.1 that the two base addresses point at.
 */
final class AppDriver {
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Map<String, Integer> REQUESTS = new ConcurrentHashMap<>();
    private static HttpServer server;

    ActivityController<MainActivity> controller;
    MainActivity activity;

    AppDriver() throws IOException {
        FILES.clear();
        REQUESTS.clear();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                final String path = exchange.getRequestURI().getPath();
                REQUESTS.merge(path, 1, Integer::sum);
                final byte[] body = FILES.get(path);
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
            server.start();
        }
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        HomeAdScene.adsBaseUrl = base + "/ads/";
        HomeAdBanner.bannerBaseUrl = base + "/banner/";
    }

    /** Serves body under /ads/ or /banner/ + name. */
    AppDriver serve(final String path, final byte[] body) {
        FILES.put(path, body);
        return this;
    }

    AppDriver serve(final String path, final String body) {
        return serve(path, body.getBytes(StandardCharsets.UTF_8));
    }

    static int requests(final String path) {
        return REQUESTS.getOrDefault(path, 0);
    }

    /** A PNG image of one colour. */
    static byte[] png(final int width, final int height, final int rgb) throws IOException {
        final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** How often the game's tracker got an event with this action. */
    long logged(final String action) {
        return ((MyApplication) this.activity.getApplication()).getTracker(TrackerType.APP_TRACKER).hits.stream()
                .filter(hit -> action.equals(hit.get("&ea"))).count();
    }

    /** Stores what an earlier run of the game saved. */
    AppDriver stored(final int consentMode, final int alertShown, final boolean feedbackShown) {
        prefs().edit().putInt("consentMode", consentMode).putInt("alertShowen", alertShown)
                .putBoolean("feedbackShown", feedbackShown).commit();
        return this;
    }

    /** Installs an app that opens market:// links, so the store intents resolve. */
    static void storeInstalled() throws Exception {
        final ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        final ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(store);
        final IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        packageManager.addIntentFilterForActivity(store, filter);
    }

    /** The address of the next activity the game started, or null. */
    String nextStarted() {
        final Intent intent = shadowOf(this.activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    MainActivity launch() {
        this.controller = Robolectric.buildActivity(MainActivity.class).setup();
        this.activity = this.controller.get();
        return this.activity;
    }

    /** Lets the main looper with its clock and the app's threads run for about millis. */
    void run(final long millis) {
        for (long t = 0; t < millis; t += 20) {
            step();
        }
    }

    private static void step() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(final String what, final BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            step();
        }
        idle();
    }

    /** A first run up to the consent dialog, and OK on it; ends on the start menu. */
    MainActivity startWithConsent() {
        launch();
        final AlertDialog consent = waitForDialog();
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForStartMenu();
        return this.activity;
    }

    void waitForStartMenu() {
        waitUntil("the start menu", () -> "startScene".equals(activity.currentSceneName)
                && activity.mEngine.getScene() == activity.gameScene);
    }

    static AlertDialog waitForDialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static CharSequence title(final Dialog dialog) {
        return shadowOf((AlertDialog) dialog).getTitle();
    }

    /** The dialog's text view whose text starts with start (after a line break), or null. */
    static TextView link(final AlertDialog dialog, final String start) {
        return find(shadowOf(dialog).getView(), start);
    }

    private static TextView find(final View view, final String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().startsWith(start)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final TextView found = find(((ViewGroup) view).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A touch down and up at camera point (x, y) on the render surface. */
    void tap(final float x, final float y) {
        final View surface = this.activity.adContainer.getChildAt(0);
        final float viewX = x * surface.getWidth() / MainActivity.cameraWidth;
        final float viewY = y * surface.getHeight() / MainActivity.cameraHeight;
        final long now = SystemClock.uptimeMillis();
        for (final int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            final MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
            surface.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }
}
