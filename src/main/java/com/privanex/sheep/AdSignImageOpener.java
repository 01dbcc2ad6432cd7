/*
 * Gives the engine a new input stream over the bundled gfx/adsign.png asset on each open() call,
 * read through the activity's AssetManager.
 */
package com.privanex.sheep;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AdSignImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;

	AdSignImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/adsign.png");
	}
}
