package com.briretix.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user typed.
 */
public class InputCheck {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@([\\w-]+\\.)+[A-Za-z]{2,}$");
	/**
	 * Exactly 11 digits, such as 13800000000. A leading +86 or spaces make it fail.
	 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	/** An email address; false for null or empty. */
	public static boolean isEmail(String s) {
		return s != null && EMAIL.matcher(s).matches();
	}

	/** A mobile number: 11 digits starting with 1; false for null or empty. */
	public static boolean isPhone(String s) {
		return s != null && PHONE.matcher(s).matches();
	}
}
