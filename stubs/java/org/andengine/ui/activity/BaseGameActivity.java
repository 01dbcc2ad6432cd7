/*
 * Stand-in for AndEngine's BaseGameActivity (no GL): onCreate makes the engine and a plain render
 * view; the first resume runs the game's creation in AndEngine's order, then every resume starts
 * the engine and every pause stops it.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    public Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.mEngine = new Engine(this.onCreateEngineOptions());
        // The view is created but never set as content view here, unlike AndEngine's onCreate,
        // which shows it.
        this.mRenderSurfaceView = new RenderSurfaceView(this, this.mEngine);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.mGameCreated) {
            this.mGameCreated = true;
            // Runs at once on the first resume; AndEngine starts creation once the GL surface
            // exists and ends it with onGameCreated.
            this.onCreateResources(() -> this.onCreateScene(scene -> {
                this.mEngine.setScene(scene);
                this.onPopulateScene(scene, () -> { });
            }));
        }
        this.onResumeGame();
    }

    public synchronized void onResumeGame() {
        this.mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mEngine.stop();
    }

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }

    public SoundManager getSoundManager() {
        return this.mEngine.getSoundManager();
    }
}
