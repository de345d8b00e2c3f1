// Stand-in for Crosswalk's XWalkInitializer: the renderer (android.webkit.WebView) is always there, so
// initialisation reports start and completion on the main thread, once.
package org.xwalk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XWalkInitializer {

	public interface XWalkInitListener {
		void onXWalkInitStarted();

		void onXWalkInitCancelled();

		void onXWalkInitFailed();

		void onXWalkInitCompleted();
	}

	private final XWalkInitListener listener;
	private boolean started = false;

	public XWalkInitializer(XWalkInitListener listener, Context context) {
		this.listener = listener;
	}

	public void initAsync() {
		if (started) {
			return;
		}
		started = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onXWalkInitStarted();
				listener.onXWalkInitCompleted();
			}
		});
	}
}
