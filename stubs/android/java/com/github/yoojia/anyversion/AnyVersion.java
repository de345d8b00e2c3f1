// Stand-in for the AnyVersion library's AnyVersion: startDownload hands the new version's download URL
// to the system (a browser or download app) with an ACTION_VIEW intent.
package com.github.yoojia.anyversion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AnyVersion {
	private static AnyVersion instance;

	private final Context context;

	private AnyVersion(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		instance = new AnyVersion(context.getApplicationContext());
	}

	public static AnyVersion getInstance() {
		return instance;
	}

	public void startDownload(Version version) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
