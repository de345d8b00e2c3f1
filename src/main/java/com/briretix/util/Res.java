package com.briretix.util;

import android.content.Context;

/**
 * Screen units and image addresses.
 */
public class Res {

	/** dp to pixels on this screen. */
	public static int dp2px(Context c, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// which gives 5.
		return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A server-relative image path put behind the file server; full http URLs stay as they are. */
	public static String getRealImgUrl(String url) {
		// Anything starting with "http", https included, is taken as complete. null and "" come
		// back unchanged.
		if (url == null || url.length() == 0 || url.startsWith("http")) {
			return url;
		}
		return BriretixProp.getFile_server() + url;
	}
}
