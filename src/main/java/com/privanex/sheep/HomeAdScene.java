package com.privanex.sheep;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

// Класс "Вид экрана с объявлениями на главной страницей"
public final class HomeAdScene extends BaseScene {

  // Основной класс приложения
  final MainActivity activity;
  // Пакет, для которого показывается рекламное объявление
  String packageName;
  // Пакет, для правильной ориентации
  String orientedPackage = "";
  // Текущий пакет, отмеченный к показу
  String adPackage = "";
  // Признак того, что рекламное объявление доступно
  boolean adReady = false;
  // Загруженная картинка для отображения
  Bitmap adBitmap = null;
  // Текстура для рекламной картинки
  BitmapTextureAtlas adTextureAtlas;
  // Регион текстуры для рекламной картинки
  TextureRegion adTextureRegion;
  // Поток байтов для рекламной картинки
  InputStream imageStream;
  // Адрес рекламной картинки
  String imageUrl;
  // Источник текстуры из загруженной картинки
  PixelBitmapSource imageSource;
  // Корневой спрайт рекламного экрана
  Sprite adRoot;
  // Спрайт рекламного баннера
  Sprite adBanner;
  // Время анимации выъезжания рекламного экрана
  private float moveDuration = 0.5f;
  // Основная папка с рекламными объявлениями на сайте
  static String adsBaseUrl = "https://games.example/ads/";
  // Признак загрузки списка рекламных пакетов
  boolean listLoaded = false;
  // Список рекламных доступных пакетов
  protected ArrayList adPackages = new ArrayList();
  // Модификаторы показа и сворачивания рекламного экрана
  private MoveModifier showModifier;
  private MoveModifier hideModifier;
  // Иконка в правом верхнем углу рекламного экрана
  private Sprite adSign;
  // Признак запросоа рекламного объявления
  boolean adPending = false;

  // Конструктор класса "Вид экрана с объявлениями на главной страницей"
  public HomeAdScene(MainActivity activity) {
    // BaseScene first adds the white background, the background sprite (z 1) and the logo (z 10).
    // Everything added below sits above them.
    super(activity);
    this.activity = activity;
    // Starts as the game's own package. AdImageLoadTask replaces it once a downloaded ad image is
    // on screen.
    packageName = activity.packageName;

    // Корневой спрайт рекламного экрана
    adRoot = new Sprite(
            0.0f,
            0.0f,
            MainActivity.cameraWidth,
            MainActivity.cameraHeight,
            activity.sheepBackground,
            activity.vertexBufferManager);
    attachChild(adRoot);
    // A z-index of 20 keeps the whole ad layer above the base scene's background and logo.
    adRoot.setZIndex(20);
    // Спрайт рекламного баннера
    adBanner = new AdBannerSprite(
            this,
            0.0f,
            0.0f,
            MainActivity.cameraWidth,
            MainActivity.cameraHeight,
            activity.sheepBackground,
            activity.vertexBufferManager,
            activity);
    // Кнопка перехода в магазин
    Sprite storeButton = new MarketLinkSprite(
            this,
            0.0f,
            0.0f,
            5.0f,
            5.0f,
            activity.yesRegion,
            activity.vertexBufferManager,
            activity);
    // Кнопка закрытия рекламы
    Sprite adCloseButton = new AdCloseSprite(
            this,
            0.0f,
            0.0f,
            5.0f,
            5.0f,
            activity.noRegion,
            activity.vertexBufferManager,
            activity);
    // Добавляем баннер
    adRoot.attachChild(adBanner);
    // The banner is at 21 and the buttons at 22, so the buttons always draw over the ad image.
    adBanner.setZIndex(21);
    // Добавляем кнопку перехода в магазин
    storeButton.setSize(100, 100);
    storeButton.setZIndex(22);
    // Bottom-left corner with a 10 px margin. The banner is camera-sized, so y = cameraHeight -
    // 100 - 10.
    storeButton.setPosition(10, adBanner.getHeight() - storeButton.getHeight() - 10);
    adRoot.attachChild(storeButton);
    // Only registered sprites get onAreaTouched. The corner icon at the top is not registered, so
    // it only draws.
    registerTouchArea(storeButton);
    // Добавляем кнопку закрытия рекламы
    adCloseButton.setSize(100, 100);
    // Bottom-right corner with a 10 px margin: x = cameraWidth - 110, y = cameraHeight - 110.
    adCloseButton.setPosition(adBanner.getWidth() - adCloseButton.getWidth() - 10, adBanner.getHeight() - adCloseButton.getHeight() - 10);
    adCloseButton.setZIndex(22);
    adRoot.attachChild(adCloseButton);
    registerTouchArea(adCloseButton);
    // Добавляем иконку в правом верхнем углу
    adSign = new Sprite(
            MainActivity.cameraWidth - 49f,
            0.0f,
            49.0f,
            40.0f,
            activity.adSignRegion,
            activity.vertexBufferManager);
    adRoot.attachChild(adSign);
    adSign.setZIndex(22);
    // Модификатор показа рекламы
    showModifier = new MoveModifier(
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            activity.easeFunction);
    // Модификатор сворачивания
    hideModifier = new AdSlideModifier(
            this,
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            activity.easeFunction,
            activity);
    // Завершение запуска
    adRoot.sortChildren();
    // Z-indices take effect only after sorting, so both the ad root and the scene are sorted once
    // everything is attached.
    sortChildren();
  }

  // Метод, "Запуск загрузки рекламы"
  public final void loadAds() {
    // Any exception while starting the loader is swallowed, and the flags stay as set below.
    try {
      // Сбрасываем флажок готовности рекламных изображений
      adReady = false;
      // Stays true until AdImageLoadTask has put a new image into the banner.
      adPending = true;
      // И запускаем загрузку рекламы
      new AdListLoader(this).start();
    } catch (Exception e) {}
  }

  // Метод, "Выбор рекламного пакета по случайному принципу"
  public final void pickRandomPackage() {
    // Repeats until a package other than this game's own is chosen, or the default when the list
    // holds no other.
    do {
      if (adPackages != null) {
        try {
          // Packages appear in the list as many times as their count, so a uniform pick weights
          // them by count. An empty list makes nextInt throw, and the default package is used.
          adPackage = (String) adPackages.get(activity.random.nextInt(adPackages.size()));
          // A list of only this game's package has nothing else to pick: the default is used.
          if (Collections.frequency(adPackages, "com.privanex.sheep") == adPackages.size()) {
            adPackage = "com.privanex.illusion";
          }
        } catch (Exception e) {
          // В случае исключения берем дефолтный рекламный пакет
          adPackage = "com.privanex.illusion";
        }
        // Для портретной ориентации
        if (activity.activityInstance.getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
          // orientedPackage is the image file name, and adPackage is the package it advertises.
          orientedPackage = adPackage;
        }
        // Для альбомной
        else if (activity
                .activityInstance
                .getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
          // Landscape images carry a "_hor" suffix. Any other orientation leaves orientedPackage
          // unchanged.
          orientedPackage = adPackage + "_hor";
        }
      }
      // Повторяем, пока выбран пакет самой игры
    } while (adPackage.equals("com.privanex.sheep"));
    // Запускаем загрузку картинки выбранного пакета
    new AdDisplayThread(this).start();
  }

  // Метод, "Показ экрана с рекламой"
  public final void showHomeAd() {
    // Останавливаем текущие анимации
    adRoot.unregisterEntityModifier(showModifier);
    // Both modifiers are removed so an unfinished slide cannot fight the new one.
    adRoot.unregisterEntityModifier(hideModifier);
    adRoot.setAlpha(0f);
    // Starts one screen to the right. The show modifier slides x from cameraWidth to 0 over
    // moveDuration (0.5 s).
    adRoot.setX(MainActivity.cameraWidth);
    // Анимация выезда рекламного экрана
    showModifier
            .reset(
                    moveDuration,
                    MainActivity.cameraWidth,
                    0f,
                    0f,
                    0f);
    adRoot.registerEntityModifier(showModifier);
    // Переключаем движок на сцену рекламы
    activity.mEngine.setScene(activity.homeAdScene);
    // AdImageLoadTask checks this name so it never swaps the banner while the ad is visible.
    activity.currentSceneName = "homeAdsScene";
    // Обнуляем счетчик сцен
    activity.sceneCounter = 0;
    // Логгируем событие
    activity.logEvent("Home ad showed",packageName);
  }

  // Метод, "Свернуть рекламу на главной"
  public final void hideHomeAd() {
    // On the promo screen, closing the ad finishes the activity instead of sliding back to the
    // game.
    if(activity.currentSceneName.equals("promoScene")){
      // На промо-экране закрытие рекламы завершает приложение
      new PromoExitThread(this).start();
    } else {
      // Иначе сворачиваем рекламный экран
      // Останавливаем возможные анимации
      adRoot.unregisterEntityModifier(showModifier);
      adRoot.unregisterEntityModifier(hideModifier);
      // Анимация свернутого рекламного экрана
      hideModifier.reset(
              moveDuration,
              adRoot.getX(),
              -MainActivity.cameraWidth,
              0f,
              0f);
      // Slides from the current x to -cameraWidth. AdSlideModifier then switches to the game and
      // loads the next ad.
      adRoot.registerEntityModifier(hideModifier);
    }
  }

  // Метод, "Показ экрана с промо-рекламой"
  public final void showPromo() {
    // Останавливаем текущие анимации
    adRoot.unregisterEntityModifier(showModifier);
    adRoot.unregisterEntityModifier(hideModifier);
    adRoot.setAlpha(0f);
    // The promo is shown in place, with no slide-in animation.
    adRoot.setX(0.0f);
    // Переключаем движок на сцену рекламы
    activity.mEngine.setScene(activity.homeAdScene);
    // Отмечаем, что показываем специальную сцену
    activity.currentSceneName = "promoScene";
    // Логгируем событие
    activity.logEvent("Home ad showed",packageName);
  }

  // Возвращаем признак ожидания загрузки рекламы
  public final boolean isAdPending(){
    return adPending;
  }
}
