// Stand-in for Crosswalk's XWalkView: hands on to android.webkit.WebView. Objects given to
// addJavascriptInterface expose their @org.xwalk.core.JavascriptInterface methods to the page as in Crosswalk.
package org.xwalk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class XWalkView extends WebView {
	private XWalkUIClient uiClient;
	private final Map<String, Object> interfaces = new LinkedHashMap<String, Object>();

	public XWalkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				injectInterfaces();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				injectInterfaces();
				if (uiClient != null) {
					uiClient.onPageLoadStopped(XWalkView.this, url, XWalkUIClient.LoadStatus.FINISHED);
				}
			}
		});
		setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage m) {
				if (uiClient == null) {
					return false;
				}
				return uiClient.onConsoleMessage(XWalkView.this, m.message(), m.lineNumber(), m.sourceId(),
						messageType(m.messageLevel()));
			}
		});
	}

	public void load(String url, String content) {
		Boolean universal = XWalkPreferences.values.get(XWalkPreferences.ALLOW_UNIVERSAL_ACCESS_FROM_FILE);
		getSettings().setAllowUniversalAccessFromFileURLs(universal != null && universal);
		if (content == null) {
			loadUrl(url);
		} else {
			loadDataWithBaseURL(url, content, "text/html", "utf-8", null);
		}
	}

	public void setUIClient(XWalkUIClient client) {
		uiClient = client;
	}

	/**
	 * WebView only exposes methods carrying android.webkit.JavascriptInterface, so the object is reached
	 * through a bridge named "__xwalk_" + name, and a script made on each page load defines
	 * window[name] with one function per method of the object marked @org.xwalk.core.JavascriptInterface.
	 */
	@Override
	public void addJavascriptInterface(Object object, String name) {
		interfaces.put(name, object);
		super.addJavascriptInterface(new Bridge(object), "__xwalk_" + name);
	}

	/**
	 * Unlike Crosswalk, where the object is already on window when the page's scripts start, here
	 * window[name] appears only after this script has run on page start and again on finish.
	 */
	private void injectInterfaces() {
		for (Map.Entry<String, Object> e : interfaces.entrySet()) {
			StringBuilder names = new StringBuilder();
			for (Method m : e.getValue().getClass().getMethods()) {
				if (m.isAnnotationPresent(JavascriptInterface.class)) {
					names.append(names.length() == 0 ? "'" : ",'").append(m.getName()).append("'");
				}
			}
			evaluateJavascript("(function(){var b=window['__xwalk_" + e.getKey() + "'];var o={};"
					+ "[" + names + "].forEach(function(n){o[n]=function(){"
					+ "return JSON.parse(b.call(n,JSON.stringify(Array.prototype.slice.call(arguments))))[0];};});"
					+ "window['" + e.getKey() + "']=o;})();", null);
		}
	}

	private static XWalkUIClient.ConsoleMessageType messageType(ConsoleMessage.MessageLevel level) {
		switch (level) {
		case DEBUG:
			return XWalkUIClient.ConsoleMessageType.DEBUG;
		case ERROR:
			return XWalkUIClient.ConsoleMessageType.ERROR;
		case WARNING:
			return XWalkUIClient.ConsoleMessageType.WARNING;
		case TIP:
			return XWalkUIClient.ConsoleMessageType.INFO;
		default:
			return XWalkUIClient.ConsoleMessageType.LOG;
		}
	}

	/**
	 * Calls a marked method of the object by name; arguments and result travel as JSON arrays. The
	 * arguments are handed on as strings, which is what the app's bridge methods take.
	 */
	public static class Bridge {
		private final Object target;

		Bridge(Object target) {
			this.target = target;
		}

		@android.webkit.JavascriptInterface
		public String call(String method, String args) throws Exception {
			JSONArray a = new JSONArray(args);
			for (Method m : target.getClass().getMethods()) {
				if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)
						&& m.getParameterTypes().length == a.length()) {
					Object[] params = new Object[a.length()];
					for (int i = 0; i < params.length; i++) {
						params[i] = a.isNull(i) ? null : String.valueOf(a.get(i));
					}
					return new JSONArray().put(m.invoke(target, params)).toString();
				}
			}
			throw new NoSuchMethodException(method);
		}
	}
}
