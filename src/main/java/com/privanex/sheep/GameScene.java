package com.privanex.sheep;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * The start menu and the game. The nine menu sprites are stored in the activity's fields, which
 * onBackPressed uses to bring the menu back; Start hides them. The sheep stays on both.
 */
public class GameScene extends Scene {
    private MainActivity activity;

    public GameScene(MainActivity activity) {
        super();
        this.activity = activity;

        // Background over the whole 800x480 camera
        this.attachChild(new Sprite(0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight,
                activity.backgroundRegion, activity.vertexBufferManager));

        // Top row: facebook, instagram and share on the left, the two switches on the right
        activity.facebookSprite = addMenuItem(new MenuSprite(20, 20, 80, 80, activity.facebookRegion));
        activity.instagramSprite = addMenuItem(new MenuSprite(120, 20, 80, 80, activity.instagramRegion));
        activity.shareSprite = addMenuItem(new MenuSprite(220, 20, 80, 80, activity.shareRegion));
        activity.soundAnimation = addMenuItem(new MenuAnimation(600, 20, 80, 80, activity.soundTiles));
        activity.soundAnimation.setCurrentTileIndex(activity.soundMode);
        activity.shutdownAnimation = addMenuItem(new MenuAnimation(700, 20, 80, 80, activity.shutdownTiles));
        activity.shutdownAnimation.setCurrentTileIndex(activity.shutdownMode);
        // Middle: start and more
        activity.startSprite = addMenuItem(new MenuSprite(300, 200, 200, 80, activity.startRegion));
        activity.moreSprite = addMenuItem(new MenuSprite(300, 300, 200, 60, activity.moreRegion));
        // Bottom row: rate on the left, info on the right
        activity.rateSprite = addMenuItem(new MenuSprite(20, 380, 160, 80, activity.rateRegion));
        activity.infoSprite = addMenuItem(new MenuSprite(700, 380, 80, 80, activity.infoRegion));

        // The sheep between the top row and the start button, on the menu and in the game
        activity.sheepAnimation = addMenuItem(new MenuAnimation(360, 110, activity.sheepWidth,
                activity.sheepHeight, activity.sheepTiles));
        activity.sheepAnimation.animate(100);

        // The music starts with the menu's first show, at the volume loadTextures set for soundMode
        if (activity.backgroundMusic != null) {
            activity.backgroundMusic.play();
        }
    }

    private <T extends Sprite> T addMenuItem(T sprite) {
        this.attachChild(sprite);
        this.registerTouchArea(sprite);
        return sprite;
    }

    /**
     * Touch-down on a menu sprite or the sheep. more, facebook, instagram and share have no action.
     */
    final void onItemTouched(Sprite sprite) {
        if (sprite == activity.startSprite) {
            // The reverse of onBackPressed's game branch
            Sprite[] menu = {activity.startSprite, activity.moreSprite, activity.soundAnimation,
                    activity.shutdownAnimation, activity.facebookSprite, activity.instagramSprite,
                    activity.rateSprite, activity.shareSprite, activity.infoSprite};
            for (Sprite item : menu) {
                this.unregisterTouchArea(item);
                item.setVisible(false);
            }
            activity.hideStartOverlay();
            activity.maybeShowAd();
        } else if (sprite == activity.infoSprite) {
            activity.showConsentDialog();
        } else if (sprite == activity.rateSprite) {
            new RateClickListener(activity).onClick(null, 0);
        } else if (sprite == activity.soundAnimation) {
            activity.soundMode = (activity.soundMode + 1) % 4;
            activity.soundAnimation.setCurrentTileIndex(activity.soundMode);
            // The same volumes as loadTextures: modes 0 and 1 play, 2 and 3 are muted
            boolean soundOn = activity.soundMode == 0 || activity.soundMode == 1;
            if (activity.sheepSound != null && activity.backgroundMusic != null) {
                activity.sheepSound.setVolume(soundOn ? 0.2f : 0.0f);
                activity.backgroundMusic.setVolume(soundOn ? 1.0f : 0.0f);
            }
            activity.savePreferences();
        } else if (sprite == activity.shutdownAnimation) {
            activity.shutdownMode = (activity.shutdownMode + 1) % 4;
            activity.shutdownAnimation.setCurrentTileIndex(activity.shutdownMode);
            activity.savePreferences();
        } else if (sprite == activity.sheepAnimation && activity.sheepSound != null) {
            activity.sheepSound.play();
        }
    }

    private final class MenuSprite extends Sprite {
        MenuSprite(float x, float y, float width, float height, ITextureRegion region) {
            super(x, y, width, height, region, activity.vertexBufferManager);
        }

        @Override
        public final boolean onAreaTouched(TouchEvent event, float x, float y) {
            if (event.isActionDown()) {
                onItemTouched(this);
            }
            return true;
        }
    }

    private final class MenuAnimation extends AnimatedSprite {
        MenuAnimation(float x, float y, float width, float height, ITiledTextureRegion tiles) {
            super(x, y, width, height, tiles, activity.vertexBufferManager);
        }

        @Override
        public final boolean onAreaTouched(TouchEvent event, float x, float y) {
            if (event.isActionDown()) {
                onItemTouched(this);
            }
            return true;
        }
    }
}
