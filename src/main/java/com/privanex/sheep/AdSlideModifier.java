package com.privanex.sheep;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class AdSlideModifier extends MoveModifier {
    private MainActivity activity;
    private HomeAdScene homeAd;

    AdSlideModifier(HomeAdScene paramHomeAdScene, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5, IEaseFunction paramIEaseFunction, MainActivity paramMainActivity) {
        // These are placeholder values. hideHomeAd sets the real duration and path through reset.
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, paramIEaseFunction);
        this.homeAd = paramHomeAdScene;
        this.activity = paramMainActivity;
    }

    /**
     * Once the slide-out ends, the game scene returns and the next ad starts loading, so one is
     * ready for the next show.
     */
    protected final void onModifierFinished(IEntity paramIEntity) {
        super.onModifierFinished(paramIEntity);
        this.homeAd.activity.showGameScene();
        this.homeAd.loadAds();
    }
}
