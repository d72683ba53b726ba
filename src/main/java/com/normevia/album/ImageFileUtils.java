/*
 * Picks directories for new photo files and cache data, falling back from external storage to
 * app-internal locations. createImageFile tries an "ExampleApp" folder under public DCIM, then one
 * under the disk cache directory, then DCIM/Camera, and creates a uniquely named IMG…jpg file
 * there. getDiskCacheDir uses the app's external cache folder only when storage is mounted and
 * write permission is granted, else the internal cache directory.
 */
package com.normevia.album;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class ImageFileUtils {

	public static File createImageFile(Context context) throws IOException {
		File storageDir;
		if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
			storageDir = ensureDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
			// mkdirs can fail without throwing, which is why existence is checked before each
			// fallback.
			if (!storageDir.exists()) {
				storageDir = ensureDir(getDiskCacheDir(context, true));
				if (!storageDir.exists()) {
					// This last choice is used as is, with no ExampleApp subfolder and no mkdirs.
					storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
				}
			}
		} else {
			storageDir = ensureDir(getDiskCacheDir(context, true));
		}
		// createTempFile inserts a random number between prefix and suffix so repeated calls get
		// distinct names; it throws IOException if the directory cannot be written.
		File photoFile = File.createTempFile("IMG", ".jpg", storageDir);

		return photoFile;
	}

	/**
	 * Gets a cache directory, preferring external storage.
	 * 
	 * @param context
	 *            A context
	 * @param externalFirst
	 *            Whether to use external sdcard first
	 */
	public static File getDiskCacheDir(Context context, boolean externalFirst) {
		File dir = null;
		String state = "";
		try {
			// Errors from querying the storage state are ignored, leaving state empty so the
			// external branch is skipped.
			state = Environment.getExternalStorageState();
		} catch (NullPointerException e) {
		} catch (IncompatibleClassChangeError error) {
		}
		if (externalFirst && Environment.MEDIA_MOUNTED.equals(state)) {
			if (hasStoragePermission(context)) {
				dir = getExternalCacheDir(context);
			}
		}
		if (dir == null) {
			dir = context.getCacheDir();
		}
		if (dir == null) {
			// The last fallback is built by plain string concatenation of the files directory path
			// and the package name.
			dir = new File(context.getFilesDir().getPath() + context.getPackageName() + "/cache/");
		}
		return dir;
	}

	private static File ensureDir(File parentDir) {
		File fileDir = null;
		if (parentDir != null) {
			// The subfolder is returned whether or not mkdirs succeeded; null comes back only for
			// a null parent.
			fileDir = new File(parentDir.getAbsolutePath() + "/ExampleApp");
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
		}
		return fileDir;
	}

	private static File getExternalCacheDir(Context context) {
		// Builds Android/data/<package>/cache under the external storage root by hand.
		File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
		if (!appCacheDir.exists()) {
			if (!appCacheDir.mkdirs()) {
				// Null here makes getDiskCacheDir fall back to the internal cache directory.
				appCacheDir = null;
			} else {
				try {
					// The .nomedia marker is written only when the folder is newly created, so
					// media scanners skip the cached files.
					new File(appCacheDir, ".nomedia").createNewFile();
				} catch (IOException e) {
					Log.d("FileUtils", "getExternalCacheDir: " + Log.getStackTraceString(e));
				}
			}
		}
		return appCacheDir;
	}

	private static boolean hasStoragePermission(Context context) {
		return PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(
				"android.permission.WRITE_EXTERNAL_STORAGE");
	}
}
