/*
 * Static helpers for the image decoding path. They convert dp to pixels, choose a directory for
 * cached thumbnail files, and turn any serializable value into a hex MD5 string by
 * Java-serializing it first. getCacheDirPath always returns a path ending in a slash, so callers
 * can append a file name directly.
 */
package com.normevia.album;

import android.content.Context;
import android.os.Environment;

import com.calrilio.piqiu.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheUtils {
	public static int dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 1.5
		// gives 15.5, which becomes 15.
		return (int) (dpValue * scale + 0.5f);
	}

	public static String getCacheDirPath() {
		String dirpath;
		if (isSdCardMounted()) {
			dirpath = Environment.getExternalStorageDirectory().getPath()
					+ "/albumSelect";
		} else {
			dirpath = App.instance.getFilesDir().getPath();
		}
		// Both branches can yield a path without a trailing slash, so one is added here to make
		// plain concatenation with a file name work.
		if (!dirpath.endsWith("/")) {
			dirpath += "/";
		}
		return dirpath;
	}

	public static String md5(Object object) {
		byte[] md5bytes;
		try {
			// The digest covers the Java-serialized bytes of the object, so a String key is hashed
			// together with its serialization header, not as its raw characters.
			md5bytes = MessageDigest.getInstance("MD5").digest(
					serialize(object));
		} catch (NoSuchAlgorithmException e) {
			// should not be possible
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		}

		StringBuilder builder = new StringBuilder(2 * md5bytes.length);
		for (byte element : md5bytes) {
			// Masking with 0xFF turns the signed byte into 0–255, and values below 16 get a
			// leading zero, so each byte yields exactly two hex digits (0x0A gives "0a") and the
			// 16-byte digest gives 32 characters.
			final int b = element & 0xFF;
			if (b < 0x10)
				builder.append('0');
			builder.append(Integer.toHexString(b));
		}
		return builder.toString();
	}
	public static boolean isSdCardMounted(){
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * An object that is not Serializable throws NotSerializableException, an IOException, which is
	 * caught below.
	 */
	public static byte[] serialize(Object object) {
		byte[] barray = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(bos);
			oos.writeObject(object);
			oos.flush();
			barray = bos.toByteArray();
			oos.close();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On an IOException the stack trace is printed and null is returned.
		return barray;
	}
}
