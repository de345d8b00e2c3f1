/*
 * Full-screen page that loads a web tool from the server address, with the user's token in the
 * query string. The page can close the activity by calling close() on the JavaScript object p403.
 */
package com.briretix.student.lib.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.briretix.student.lib.R;
import com.briretix.util.BriretixProp;

@SuppressLint("SetJavaScriptEnabled")
public class SSActivity extends BaseActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features are requested before super.onCreate and setContentView, because they
		// must be set before content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ss);
		webView = (WebView) findViewById(R.id.activity_main);

		webView.getSettings().setJavaScriptEnabled(true);// 这个必须设置
		String url = BriretixProp.getThrift_server() + "/smalltool/susuan/index.html?token="
				+ app.getToken();
		
		webView.loadUrl(url, null);
		webView.addJavascriptInterface(this, "p403");
	}

	@JavascriptInterface
	public void close() {
		// Callable from page script because of the @JavascriptInterface annotation.
		finish();
	}

}
