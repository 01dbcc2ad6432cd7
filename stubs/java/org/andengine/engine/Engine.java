/*
 * Stand-in for AndEngine's Engine (no GL, no render thread): while started it ticks on the main
 * looper, updating its timer handlers, then the scene and the camera's HUD; touches go to the HUD,
 * then the scene.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private static final long TICK_MILLIS = 16;

    private final Camera camera;
    private final TextureManager textureManager = new TextureManager();
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    /**
     * These managers always exist in this stub. AndEngine's getters throw unless the engine
     * options enable music or sound.
     */
    private final MusicManager musicManager = new MusicManager();
    private final SoundManager soundManager = new SoundManager();
    private final List<TimerHandler> updateHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Scene scene;
    private boolean running;
    private long lastTick;

    /**
     * Each tick runs one update with the time since the last tick and reposts itself every 16 ms
     * on the main looper. Updates therefore advance only as the test's looper does, unlike
     * AndEngine's own update thread.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            onUpdate((now - lastTick) / 1000f);
            lastTick = now;
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public Engine(final EngineOptions options) {
        this.camera = options.getCamera();
    }

    public void start() {
        if (!this.running) {
            this.running = true;
            this.lastTick = SystemClock.uptimeMillis();
            this.handler.postDelayed(this.tick, TICK_MILLIS);
        }
    }

    public void stop() {
        this.running = false;
        this.handler.removeCallbacks(this.tick);
    }

    void onUpdate(final float secondsElapsed) {
        for (final TimerHandler updateHandler : new ArrayList<>(this.updateHandlers)) {
            updateHandler.onUpdate(secondsElapsed);
        }
        final Scene current = this.scene;
        if (current != null) {
            current.onUpdate(secondsElapsed);
        }
        if (this.camera.getHUD() != null) {
            this.camera.getHUD().onUpdate(secondsElapsed);
        }
    }

    public boolean onTouch(final TouchEvent event) {
        if (this.camera.getHUD() != null && this.camera.getHUD().onSceneTouchEvent(event)) {
            return true;
        }
        final Scene current = this.scene;
        return current != null && current.onSceneTouchEvent(event);
    }

    public void setScene(final Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return this.scene;
    }

    public Camera getCamera() {
        return this.camera;
    }

    public void registerUpdateHandler(final TimerHandler updateHandler) {
        this.updateHandlers.add(updateHandler);
    }

    public void unregisterUpdateHandler(final TimerHandler updateHandler) {
        this.updateHandlers.remove(updateHandler);
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.vertexBufferObjectManager;
    }

    public MusicManager getMusicManager() {
        return this.musicManager;
    }

    public SoundManager getSoundManager() {
        return this.soundManager;
    }
}
