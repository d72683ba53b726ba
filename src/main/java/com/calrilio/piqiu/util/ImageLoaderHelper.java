/*
 * Wraps Universal Image Loader as one app-wide instance that carries its own configuration and
 * display options. initImageLoader must run once first, since until then both option fields are
 * null and loadImage does nothing.
 */
package com.calrilio.piqiu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderHelper extends ImageLoader {

	private static ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

	public DisplayImageOptions displayOptionsRgb565, displayOptions;

	public static ImageLoaderHelper getInstance() {
		return INSTANCE;
	}

	
	/**
	 * 初始化图片加载器
	 * @param context application context对象
	 */
	public void initImageLoader(Context context) {

		// Loads at minimum thread priority, keeps one size per image in memory, names disk files
		// by MD5, and caps disk at 50 MB and memory at 20 MB; LIFO serves the newest requests
		// first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.MIN_PRIORITY).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024)
				.memoryCacheSize(20 * 1024 * 1024) // 20M
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();

		// RGB_565 uses two bytes per pixel instead of four, halving memory but dropping alpha.
		displayOptionsRgb565 = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();

		// display options in use
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

		// Initialize ImageLoader with configuration.
		init(config);
	}
	
	public void loadImage(String imageUrl,ImageView view){
		// Skipped silently if initImageLoader has not run.
		if(displayOptions != null){
			displayImage(imageUrl, view, displayOptions);
		}
	}
}
