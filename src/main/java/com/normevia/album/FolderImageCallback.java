/*
 * Receives thumbnails loaded for the folder list and applies each to the matching row's thumb. The
 * thumb is tagged with its path, plus an "all" suffix on the all-images row; the first parameter
 * is the view type the adapter passed to the loader, and 0 selects the suffixed tag.
 */
package com.normevia.album;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class FolderImageCallback implements LoadCallback {
	final FolderListAdapter adapter;

	FolderImageCallback(FolderListAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressLint("NewApi")
	@Override
	public void onLoaded(Bitmap bmp, String path, Object... params) {
		if (bmp != null) {
			BitmapDrawable drawble = new BitmapDrawable(
					adapter.activity.getResources(), bmp);
			View toSet = null;
			if(params[0].toString().equals("0")) {
				toSet = adapter.activity.bottomPanel.findViewWithTag(path + "all");
			} else {
				toSet = adapter.activity.bottomPanel.findViewWithTag(path);
			}
			// A null lookup means the row now shows another image or is gone, so the bitmap is
			// dropped.
			if (toSet != null) {
				//setBackgroundDrawable在较新的android版本中已过时
				toSet.setBackgroundDrawable(drawble);
			}
		}
	}

}
