/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters. Each byte is
 * written as two digits. It returns "" if MD5 or UTF-8 is unavailable, and a null input throws.
 */
package com.dallavan.android.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
	
	public static String md5(String content) {
		try {
			MessageDigest digest = MessageDigest
					.getInstance("MD5");
			digest.update(content.getBytes("UTF-8"));
			byte messageDigest[] = digest.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to "0a",
				// keeping the output at 32 characters.
				if (Integer.toHexString(0xFF & messageDigest[i]).length() == 1) {
					hexString.append("0").append(
							Integer.toHexString(0xFF & messageDigest[i]));
				}else {
					hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
				}
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
