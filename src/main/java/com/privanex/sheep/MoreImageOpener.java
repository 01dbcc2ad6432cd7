package com.privanex.sheep;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/more.png from the app assets as a fresh stream each call.
 */
final class MoreImageOpener implements IInputStreamOpener{
    private MainActivity activity;
    
    MoreImageOpener(MainActivity activity){
        this.activity = activity;
    }
    
    public final InputStream open() throws IOException {
        return activity.getAssets().open("gfx/more.png");
    }

 
}
