/*
 * Move animation that slides the ad screen away; when it finishes, it returns to the game scene
 * and starts loading the next ad.
 */
package com.privanex.sheep;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class AdSlideModifier extends MoveModifier {
    private MainActivity activity;
    private HomeAdScene homeAd;

    AdSlideModifier(HomeAdScene homeAd, float duration, float fromX, float toX, float fromY, float toY, IEaseFunction easeFunction, MainActivity activity) {
        // These placeholder values are replaced by the reset in HomeAdScene.hideHomeAd before each
        // run.
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, easeFunction);
        this.homeAd = homeAd;
        this.activity = activity;
    }

    protected final void onModifierFinished(IEntity entity) {
        super.onModifierFinished(entity);
        // loadAds then starts the next cycle of list check and image download.
        this.homeAd.activity.showGameScene();
        this.homeAd.loadAds();
    }
}
