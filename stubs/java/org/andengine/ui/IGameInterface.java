/* Stand-in for AndEngine's IGameInterface: the creation steps that BaseGameActivity runs in order. */
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Declares only the four creation steps; AndEngine's interface also has lifecycle methods such as
 * onResumeGame and onPauseGame.
 */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback callback);

    void onCreateScene(OnCreateSceneCallback callback);

    void onPopulateScene(Scene scene, OnPopulateSceneCallback callback);

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene scene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
