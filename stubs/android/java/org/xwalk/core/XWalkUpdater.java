// Stand-in for Crosswalk's XWalkUpdater: the stand-in runtime never fails to initialise, so there is
// never a runtime to download and the update does nothing.
package org.xwalk.core;

import android.app.Activity;

public class XWalkUpdater {

	public interface XWalkBackgroundUpdateListener {
		void onXWalkUpdateStarted();

		void onXWalkUpdateProgress(int percentage);

		void onXWalkUpdateCancelled();

		void onXWalkUpdateFailed();

		void onXWalkUpdateCompleted();
	}

	public XWalkUpdater(XWalkBackgroundUpdateListener listener, Activity activity) {
	}

	public void setXWalkApkUrl(String url) {
	}

	public void updateXWalkRuntime() {
	}
}
