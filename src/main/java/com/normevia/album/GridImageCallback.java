/*
 * Applies a loaded thumbnail to the grid cell whose thumb is tagged with that path; a null bitmap,
 * or no view carrying the tag because the cell was rebound, leaves the grid unchanged.
 */
package com.normevia.album;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class GridImageCallback implements LoadCallback {
	final ImageGridAdapter adapter;

	GridImageCallback(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoaded(Bitmap bmp, String path, Object... params) {
		if (bmp != null) {
			BitmapDrawable drawble = new BitmapDrawable(
					adapter.activity.getResources(), bmp);
			View toSet = adapter.activity.gridView.findViewWithTag(path);
			if (toSet != null) {
				toSet.setBackgroundDrawable(drawble);
			}
		}
	}
}
