/*
 * Builds one zoomable page per image of the big-image screen, with the count and paths taken from
 * the activity. Creating a page registers its path with the shared image loader and tags the image
 * view with it so the pager callback can find the page; destroying a page removes the view and
 * unregisters the path.
 */
package com.normevia.album;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrilio.piqiu.R;

class ImagePagerAdapter extends PagerAdapter {
	final PickBigImagesActivity activity;
	ImagePagerAdapter(PickBigImagesActivity act) {
		activity = act;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
		ImageLoader2.getInstance().removePath(activity.getPath(position));
	}

	@Override
	public int getCount() {
		return activity.getImageCount();
	}

	/**
	 * ViewPager一直会根据设置的值把其中的View加入到viewpager的HashMap中去,
	 * 所以并不是设置成GONE或者INVISIBLE就不会被加载了,而是根据position
	 * 来实现数据的加载与非加载
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(activity).inflate(R.layout.pageritem, null);
		ZoomImageView imageView = (ZoomImageView) view.findViewById(R.id.zoom_img);
		ImageLoader2.getInstance().addPath(activity.getPath(position));
		imageView.setTag(activity.getPath(position));
		// If no bitmap is returned, the page is added empty and filled later by the callback.
		Bitmap bmp = ImageLoader2.getInstance().load(activity.getPath(position), 0, 0, new PagerImageCallback(this), position);
		if(bmp != null) {
			imageView.setBitmap(bmp, activity);
		}
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so identity decides the match.
		return arg0 == arg1;
	}

}
