/*
 * Process-wide image loader that pairs an in-memory LRU bitmap cache with a thread pool running
 * DecodeTask. load returns a cached bitmap at once, or queues a decode whose result arrives later
 * through LoadCallback on the thread that created the CallbackHandler. Decodes only run for paths
 * registered with addPath, and removePath or cancelAll abandon them. Capacity is in kilobytes: a
 * quarter of max heap normally, an eighth after shrinkCache, and 1 after clearCache until
 * restoreCache.
 */
package com.normevia.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader2 {
	/**
	 * volatile so the double-checked locking in getInstance publishes a fully built loader.
	 */
	private static volatile ImageLoader2 instance = null;

	/**
	 * With an unbounded queue the pool never starts more than its 2 core threads; extra tasks wait
	 * in the queue in order.
	 */
	ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 5, 10, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());

	LruCache<String, Bitmap> bitmapCache;
	/**
	 * Paths whose decodes are still wanted; each DecodeTask checks membership before doing any
	 * work.
	 */
	ArrayList<String> paths;

	private ImageLoader2() {
		// Get max available VM memory, exceeding this amount will throw an
		// OutOfMemory exception. Stored in kilobytes as LruCache takes an
		// int in its constructor.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

		// Use 1/4th of the available memory for this memory cache.
		final int cacheSize = maxMemory / 4;

		bitmapCache = new LruCache<String, Bitmap>(cacheSize) {

			@Override
			protected int sizeOf(String key, Bitmap value) {
				// The cache size will be measured in kilobytes rather than
				// number of items.
				if (value==null) {
					return 0;
				}
				// Sizes are in KB: a 1000x1000 ARGB_8888 bitmap of 4,000,000 bytes counts as 3906.
				return value.getByteCount() / 1024;
			}
		};
		paths = new ArrayList<String>();
	}

	/**
	 * Ratio of source to requested size, floored and never below 1; e.g. 4000 wide for 1000
	 * requested gives 4.
	 */
	int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		if (options != null) {
			final int widthRatio = (int) ((float) options.outWidth / reqWidth);
			final int heightRatio = (int) ((float) options.outHeight / reqHeight);

			// Use the larger of the two ratios as inSampleSize value.
			inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
		}

		// A source smaller than the request gives a ratio of 0, so the size is raised to 1 (no
		// downsampling).
		if (inSampleSize < 1) {
			inSampleSize = 1;
		}

		return inSampleSize;
	}

	public static Bitmap cropCenter(Bitmap input, int outSize) {
		Bitmap output = null;
		// A null input or a non-positive size yields null.
		if (input == null || outSize <= 0) {
			return output;
		}
		final int width = input.getWidth();
		final int height = input.getHeight();

		int topLeftX = 0;
		int topLeftY = 0;

		// For 300x200 and outSize 200 the origin is (50, 0).
		topLeftX = (width - outSize) / 2;
		topLeftY = (height - outSize) / 2;

		// 如果本来就是正方形的，就不需要处理啦
		if (topLeftX == 0 && topLeftY == 0) {
			// An already square input (both offsets 0) is returned as the same object.
			return input;
		}

		try {
			output = Bitmap.createBitmap(input, topLeftX, topLeftY, outSize, outSize);
		} catch (OutOfMemoryError | IllegalArgumentException e) {
			// If the crop fails, the uncropped input is returned and not recycled.
			return input;
		}
		try {
			// After a successful crop the input is recycled, so callers must not draw the original
			// bitmap afterwards.
			input.recycle();
			input = null;
		} catch (OutOfMemoryError e) {

		}
		return output;
	}

	private Bitmap getFromCache(String path, int reqW, int reqH) {
		StringBuilder sb = new StringBuilder();
		// Key format "path_w_h" matches what DecodeTask stores.
		sb.append(path).append("_").append(reqW).append("_").append(reqH);
		return bitmapCache.get(sb.toString());

	}

	private void submit(String path, int reqW, int reqH, LoadCallback callback, Object... args) {
		// A new handler per request is bound to the calling thread's Looper, so load must be
		// called from a thread that has one.
		Handler handler = new CallbackHandler(this, callback, path, args);
		executor.execute(new DecodeTask(this, path, reqW, reqH, handler));
	}

	public static ImageLoader2 getInstance() {
		if (instance == null) {
			synchronized (ImageLoader2.class) {
				if (instance == null) {
					instance = new ImageLoader2();
				}
			}
		}
		return instance;
	}

	/**
	 * On a cache hit the bitmap is returned and the callback is not called; on a miss null is
	 * returned and the result arrives later through the callback.
	 */
	public Bitmap load(String path, int reqW, int reqH, LoadCallback callback, Object... args) {
		Bitmap bitmap = getFromCache(path, reqW, reqH);
		if (bitmap != null) {
			Log.e("album", "get bitmap from cache");
		} else {
			submit(path, reqW, reqH, callback, args);
		}
		return bitmap;
	}

	public void clearCache() {
		bitmapCache.evictAll();//这句是主要的
		// After evicting everything, capacity 1 KB keeps nearly nothing cached until restoreCache.
		bitmapCache.resize(1);
	}

	public void addPath(String path) {
		paths.add(path);
	}

	public void shrinkCache() {
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// Resizing trims entries down to an eighth of max heap, evicting least recently used
		// first.
		bitmapCache.resize(maxMemory / 8);//先缩到原来的1/8,jvm会回收相应的内存。
	}

	public void removePath(String path) {
		paths.remove(path);
	}

	public void restoreCache() {
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// Back to the quarter of max heap used at construction.
		bitmapCache.resize(maxMemory / 4);
	}

	/**
	 * Queued and running tasks then see a null cache and return without posting; the next
	 * getInstance builds a new loader.
	 */
	public void release() {
		bitmapCache.evictAll();
		bitmapCache = null;
		instance = null;
		executor.shutdown();
	}

	public void cancelAll() {
		paths.clear();
		BlockingQueue<Runnable> waitingQueue = executor.getQueue();
		// Only tasks still queued are removed; running ones continue, but those that have not yet
		// checked paths find it empty.
		for (Runnable waiting : waitingQueue) {
			executor.remove(waiting);
		}
	}
}
