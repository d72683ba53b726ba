/*
 * Background job run on ImageLoader2's executor that produces a bitmap for one path and size and
 * posts it to a CallbackHandler. It works only while the path is still in the loader's paths list
 * and the memory cache exists. A zero width or height decodes the whole image, downsampled toward
 * the screen width. Otherwise it reuses a PNG thumbnail in the cache directory named by the MD5 of
 * "path_w_h", or decodes the source, center-crops it square and may write a new thumbnail. Results
 * go into the memory cache under the same "path_w_h" key ImageLoader2 reads.
 */
package com.normevia.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.calrilio.piqiu.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class DecodeTask implements Runnable {

	final ImageLoader2 loader;

	private final String path;
	private final int reqWidth;
	private final int reqHeight;

	private final Handler handler;

	DecodeTask(ImageLoader2 loader, String path, int reqWidth, int reqHeight, Handler handler) {
		this.loader = loader;
		this.path = path;
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
		this.handler = handler;
	}

	@Override
	public void run() {
		// A path taken out of the list by removePath or cancelAll skips all work, and no message
		// is sent, so its callback is never called.
		if (loader.paths.contains(path)) {
			if (loader.bitmapCache == null) {
				// The cache is null after release(); the task then returns without posting
				// anything.
				return;
			}
			Bitmap bitmap = null;

			if (reqWidth == 0 || reqHeight == 0) {
				// 加载原图
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first pass only reads dimensions, so the sample size is computed without
				// allocating pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, options);
				// Both targets are the display width: a 4000x3000 source on a 1080-wide display
				// gives ratios 3 and 2, so the sample size is 3.
				options.inSampleSize = loader.calculateInSampleSize(options,
						((WindowManager) App.instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth(),
						((WindowManager) App.instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());
				options.inJustDecodeBounds = false;
				try {
					bitmap = BitmapFactory.decodeFile(path, options);
				} catch (OutOfMemoryError e) {
					// On out-of-memory the cache is emptied and shrunk to capacity 1, then the
					// decode is retried once; a second OutOfMemoryError is not caught here.
					loader.clearCache();
					bitmap = BitmapFactory.decodeFile(path, options);
				}
			} else {
				// 一般按照尺寸加载
				// 查看是否有缓存的文件
				String tempFileName = CacheUtils.md5(path + "_" + reqWidth + "_" + reqHeight);
				File file = new File(CacheUtils.getCacheDirPath());
				if (!file.exists()) {
					file.mkdirs();
				}
				String filePath = CacheUtils.getCacheDirPath() + tempFileName + ".temp";
				File sFile = new File(path);
				File tempFile = new File(filePath);
				// A thumbnail is used only if it is at least as new as the source, so changing the
				// source makes it be rebuilt.
				if (tempFile.exists() && sFile.lastModified() <= tempFile.lastModified()) {
					bitmap = BitmapFactory.decodeFile(filePath);
				}
				// bitmap is also null here when the thumbnail file exists but fails to decode.
				if (bitmap == null) {// 没有缓存，那就加载缩略图
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(path, options);
					options.inSampleSize = loader.calculateInSampleSize(options, reqWidth,
							reqHeight);
					options.inJustDecodeBounds = false;
					// An OutOfMemoryError from this decode is swallowed, leaving bitmap null; null
					// is then posted to the callback and not cached.
					try {
						bitmap = BitmapFactory.decodeFile(path, options);
					} catch (OutOfMemoryError e) {
					}
					if (bitmap != null && loader.bitmapCache != null) {// 被裁剪的中间位置的正方形
						// The side is the smaller dimension, e.g. 300x200 becomes the middle
						// 200x200.
						bitmap = ImageLoader2.cropCenter(bitmap, bitmap.getWidth() > bitmap
								.getHeight() ? bitmap.getHeight() : bitmap.getWidth());
					}
					// Only images decoded with a sample size of 4 or more are written to disk, so
					// sources close to the requested size are never stored as thumbnails.
					if (options != null && options.inSampleSize >= 4) {// sdcard缓存
						if (bitmap != null) {
							// 保存缓存的
							try {
								File mediaFile = new File(filePath);
								if (!mediaFile.exists()) {
									// An existing file is deleted and recreated, so the new PNG
									// replaces it fully.
									mediaFile.createNewFile();
								} else {
									mediaFile.delete();
									mediaFile.createNewFile();
								}
								try (FileOutputStream fileOutputStream = new FileOutputStream(mediaFile)) {
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									// The whole image is compressed into memory first and then
									// written in one call.
									bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
									byte[] bitmapBytes = baos.toByteArray();
									fileOutputStream.write(bitmapBytes);
									fileOutputStream.flush();
								}
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

						}
					}
				} else {// 有缓存就直接被到LruCache里，下次使用
					// A stored thumbnail is already square, so cropCenter returns it unchanged.
					if (bitmap != null && loader.bitmapCache != null) {
						bitmap = ImageLoader2.cropCenter(bitmap, bitmap.getWidth() > bitmap
								.getHeight() ? bitmap.getHeight() : bitmap.getWidth());
					}
				}
			}
			if (bitmap != null && loader.bitmapCache != null) {
				StringBuilder sb = new StringBuilder();
				// Same key format as ImageLoader2.getFromCache, so the next load with this size
				// hits the cache.
				sb.append(path).append("_").append(reqWidth).append("_").append(reqHeight);
				loader.bitmapCache.put(sb.toString(), bitmap);
			}
			// The message is sent even with a null bitmap, so the callback also learns of a failed
			// decode.
			Message msg = Message.obtain();
			msg.obj = bitmap;
			handler.sendMessage(msg);
		}
	}

}
