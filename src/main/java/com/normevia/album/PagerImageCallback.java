/*
 * Puts a bitmap loaded for the pager into the zoom view tagged with its path, as long as that page
 * is still in the pager and the bitmap is not null.
 */
package com.normevia.album;

import android.graphics.Bitmap;

class PagerImageCallback implements LoadCallback {
	final ImagePagerAdapter adapter;
	PagerImageCallback(ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoaded(Bitmap bmp, String path, Object...params) {
		//该页已不在viewpager中时不再设置图片
		if(adapter.activity.pager.findViewWithTag(path) == null) {
			return;
		}
		if(bmp != null) {
			((ZoomImageView) adapter.activity.pager.findViewWithTag(path)).setBitmap(bmp, adapter.activity);
		}
	}
}
