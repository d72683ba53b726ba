/*
 * Receives the result of ImageLoader2.load: the bitmap, which may be null, the path, and the extra
 * args given to load.
 */
package com.normevia.album;

import android.graphics.Bitmap;

public interface LoadCallback {
	void onLoaded(Bitmap bitmap, String path, Object... args);
}
