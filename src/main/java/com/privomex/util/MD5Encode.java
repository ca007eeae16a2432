package com.privomex.util;

import java.security.MessageDigest;

/**
 * Signs requests: the lower-case hex MD5 of a string's UTF-8 bytes.
 */
public class MD5Encode {

	public static String encode(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
