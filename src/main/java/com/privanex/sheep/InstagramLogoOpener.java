package com.privanex.sheep;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/insta.png from the app assets as a fresh stream on every call.
 */
final class InstagramLogoOpener implements IInputStreamOpener{
    private MainActivity activity;
    
    InstagramLogoOpener(MainActivity activity){
        this.activity = activity;
    }
    
    public final InputStream open() throws IOException {
        return activity.getAssets().open("gfx/insta.png");
    }

 
}
