// Stand-in for Crosswalk's XWalkUIClient: XWalkView reports finished page loads and console messages to it.
package org.xwalk.core;

public class XWalkUIClient {

	/**
	 * Only FINISHED here; Crosswalk also reports CANCELLED and FAILED loads.
	 */
	public enum LoadStatus {
		FINISHED
	}

	public enum ConsoleMessageType {
		DEBUG, ERROR, LOG, INFO, WARNING
	}

	public XWalkUIClient(XWalkView view) {
	}

	public boolean onConsoleMessage(XWalkView view, String message, int lineNumber, String sourceId,
			ConsoleMessageType messageType) {
		return false;
	}

	public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {
	}
}
