/*
 * Returns the MD5 hash of a string as lowercase hex text.
 */
package com.calrilio.piqiu.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	public static String md5(String string) {

		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("md5");
			// The string is encoded with the platform default charset before hashing.
			byte md5Bytes[] = md5.digest(string.getBytes());

			StringBuilder builder = new StringBuilder();
			for (byte b : md5Bytes) {

				// The mask turns a signed byte into 0–255, and the padding keeps two digits per
				// byte, e.g. 10 gives "0a".
				String hex = Integer.toHexString(b & 0xff);

				if (hex.length() == 1) {
					builder.append("0");
				}

				builder.append(hex);
			}

			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return "";
	}

}
