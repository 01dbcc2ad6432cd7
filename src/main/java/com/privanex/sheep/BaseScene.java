package com.privanex.sheep;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

// Класс "Вид базовой сцены, которая добавляет фоны ко всем остальным"
public class BaseScene extends Scene {
    // Основной класс приложения
    private MainActivity activity;

    // Фоновый спрайт
    private Sprite backgroundSprite;
    /**
     * A 640x80 logo, centred horizontally, with its top at cameraHeight/2 - 60.
     */
    private Sprite logoSprite;

    // Конструктор класса "Вид базовой сцены"
    public BaseScene(MainActivity activity) {
        super();
        this.activity = activity;

        // Белый цвет фона сцены
        setBackground(new Background(1.0f, 1.0f, 1.0f));

        // Логотип
        logoSprite = new LogoSprite(
                this,
                MainActivity.cameraWidth / 2.0f - 320,
                MainActivity.cameraHeight / 2.0f - 60,
                640,
                80,
                activity.loadingRegion,
                activity.vertexBufferManager);

        // Добавляем логотип игры
        this.attachChild(logoSprite);
        // Z 10 puts the logo above the background at 1. Scenes built on this use 20 and higher for
        // their own layers.
        logoSprite.setZIndex(10);

        // Фон игры
        backgroundSprite = new BackgroundSprite(
                this,
                0,
                0,
                MainActivity.cameraWidth, MainActivity.cameraHeight,
                activity.backgroundRegion,
                activity.vertexBufferManager);

        // Добавляем фон игры на базовый слой
        this.attachChild(backgroundSprite);
        backgroundSprite.setZIndex(1);
        // Sorting applies the z-indices set above.
        this.sortChildren();
    }
}
