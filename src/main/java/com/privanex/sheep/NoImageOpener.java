package com.privanex.sheep;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/no.png from the app assets as a fresh stream each call. Its region is the home ad's
 * close button.
 */
final class NoImageOpener implements IInputStreamOpener{
    private MainActivity activity;
    
    NoImageOpener(MainActivity activity){
        this.activity = activity;
    }
    
    public final InputStream open() throws IOException {
        return activity.getAssets().open("gfx/no.png");
    }
}
