/*
 * An AndEngine input-stream opener for the bundled asset gfx/yes.png. Each open() call returns a
 * new stream read from the APK assets.
 */
package com.privanex.sheep;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class YesImageOpener implements IInputStreamOpener{
    private MainActivity activity;
    
    YesImageOpener(MainActivity activity){
        this.activity = activity;
    }
    
    public final InputStream open() throws IOException {
        return activity.getAssets().open("gfx/yes.png");
    }

 
}
