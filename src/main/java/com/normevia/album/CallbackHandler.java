/*
 * Handler bound to one load request: it keeps that request's callback, path and extra args, and
 * hands the Bitmap posted in a message's obj to the callback on the handler's thread.
 */
package com.normevia.album;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {

	final ImageLoader2 loader;

	private final LoadCallback callback;
	private final Object[] args;
	private final String path;

	CallbackHandler(ImageLoader2 loader, LoadCallback callback, String path, Object[] args) {
		this.callback = callback;
		this.path = path;
		this.args = args;
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj is null when decoding failed, and the callback receives that null as is.
		Bitmap bitmap = (Bitmap) msg.obj;
		callback.onLoaded(bitmap, path, args);
	}

}
