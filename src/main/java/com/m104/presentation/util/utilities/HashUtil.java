/*
 * Returns the lowercase hexadecimal MD5 digest of a string, 32 characters long.
 */
package com.m104.presentation.util.utilities;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
	private HashUtil() {
	}

	public static String md5(final String string) {
		String md5 = "";
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// getBytes with no argument uses the platform default charset. A null string throws
			// NullPointerException, because only NoSuchAlgorithmException is caught.
			messageDigest.update(string.getBytes());
			byte[] result = messageDigest.digest();

			StringBuilder buffer = new StringBuilder();
			for (byte r : result) {
				StringBuilder shex = new StringBuilder(
						Integer.toHexString(r & 0xFF));
				while (shex.length() < 2) {
					shex.insert(0, '0');
				}
				buffer.append(shex);
			}
			md5 = buffer.toString();
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable, the method returns the initial empty string.
			e.printStackTrace();
		}
		return md5;
	}
}
