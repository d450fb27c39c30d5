/*
 * Computes the MD5 digest of a string's UTF-8 bytes as lowercase hex; HttpPoster uses it for its
 * X-TAG header. Returns null if the digest cannot be made.
 */
package com.obrarel.RingMore.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具类
 */
public final class Md5Utils {
	public static String md5(String text) {
		byte[] digest;
		try {
			digest = MessageDigest.getInstance("MD5").digest(
					text.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
		StringBuilder sb = new StringBuilder(digest.length * 2);
		for (byte b : digest) {
			// Bytes below 16 get a leading zero so each byte yields two digits; for example, 0x0a
			// gives "0a". A successful result is therefore 32 characters.
			if ((b & 255) < 16) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(b & 255));
		}
		return sb.toString();
	}

}
