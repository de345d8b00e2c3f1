package com.briretix.student.lib.view;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast for a string resource.
 */
public class MyToast {

	public static Toast makeText(Context context, int resId, int duration) {
		// Same as Toast.makeText; callers still call show().
		return Toast.makeText(context, resId, duration);
	}
}
