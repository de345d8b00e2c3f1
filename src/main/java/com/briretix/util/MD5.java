package com.briretix.util;

import java.security.MessageDigest;

/**
 * MD5 of a password, as the server stores it.
 */
public class MD5 {

	/** MD5 of the UTF-8 bytes of s as 32 lowercase hex characters. */
	public static String getMD5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				// The mask and %02x keep leading zeros without sign extension, so 0x0f gives "0f"
				// and every result is 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
