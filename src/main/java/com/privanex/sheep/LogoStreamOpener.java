/*
 * Opens the bundled logo image from the app's assets when AndEngine asks for its input stream; a
 * missing asset shows up as an IOException.
 */
package com.privanex.sheep;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LogoStreamOpener implements IInputStreamOpener {
    private MainActivity activity;

    LogoStreamOpener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final InputStream open() throws IOException {
        return this.activity.getAssets().open("gfx/logo.png");
    }
}
