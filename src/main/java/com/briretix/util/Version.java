package com.briretix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The installed version, comparing dotted versions, and the uninstall prompt.
 */
public class Version {

	/** versionName of this app, "" when it cannot be read. */
	public static String getVersion(Context c) {
		try {
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/** Compare dotted versions number by number: >0 when a is newer, 0 when equal, <0 when older. */
	public static int versionCompare(String a, String b) {
		// null counts as "0" and missing trailing parts as 0, so "1.2" equals "1.2.0".
		String[] x = (a == null ? "0" : a).split("\\.");
		String[] y = (b == null ? "0" : b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? number(x[i]) : 0;
			int q = i < y.length ? number(y[i]) : 0;
			if (p != q) {
				// Answers only 1 or -1, never the size of the gap.
				return p > q ? 1 : -1;
			}
		}
		return 0;
	}

	private static int number(String s) {
		// Non-digits are dropped from each part, so "3-beta" reads as 3 and "rc" as 0. A part
		// beyond the int range makes parseInt throw.
		String d = s.replaceAll("\\D", "");
		return d.length() == 0 ? 0 : Integer.parseInt(d);
	}

	/** Ask the user to uninstall the package pkg. */
	public static void removePackage(Context c, String pkg) {
		c.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
	}
}
