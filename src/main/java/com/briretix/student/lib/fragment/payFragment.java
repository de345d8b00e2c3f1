/*
 * Shows a payment page in a WebView and, when the page navigates to a non-web URL, starts that URL
 * as an external activity and polls the server for the payment outcome. The page URL and the
 * request id come from the fragment arguments. DemoWebViewClient starts CheckThread after that
 * hand-off, and CheckThread reports to the handler built in onCreateView. On success the handler
 * broadcasts ACTION_PAY_SUCC with the request id and closes the host activity.
 */
package com.briretix.student.lib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briretix.student.lib.R;
import com.briretix.util.Http;
import com.briretix.util.BriretixProp;

import org.apache.log4j.Logger;
import org.json.JSONObject;

public class payFragment extends BaseFragment {

	Logger logger = Logger.getLogger(payFragment.class);

	WebView mXWalkView;
	String reqId;
	Handler handler;
	public static final String ACTION_PAY_SUCC = "pay succ";
	int timeout = 120000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_pay, container, false);
		mXWalkView = (WebView) v.findViewById(R.id.activity_main);
		String url = getArguments().getString("url");
		reqId = getArguments().getString("reqId");
		mXWalkView.setWebViewClient(new DemoWebViewClient());
		mXWalkView.setWebChromeClient(new WebChromeClient());
		mXWalkView.getSettings().setJavaScriptEnabled(true);
		mXWalkView.loadUrl(url, null);
		// Built on the UI thread, so messages posted by CheckThread are handled on the main
		// looper; it is assigned before any page navigation can start a check thread.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what){
				case 0:
					app.sendBroadcast(new Intent(ACTION_PAY_SUCC).putExtra("data", reqId));
					if(getActivity()!=null){
						getActivity().finish();
					}
					break;
				// Codes 1 and 2 trigger nothing, so the WebView stays hidden and the activity
				// stays open.
				case 1:
					break;
				case 2:
					break;
				}
			}
		};
		return v;
	}

	class DemoWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			logger.debug(url);
			if (url.startsWith("http:") || url.startsWith("https:")) {
			    return false;
			}

			// Otherwise allow the OS to handle things like tel, mailto, etc.
			try {
				Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// Clearing component and selector leaves only implicit resolution, limited to
				// activities that accept the browsable category.
				intent.setComponent(null);
				intent.setSelector(null);
				startActivity(intent);
				mXWalkView.setVisibility(View.GONE);
				new CheckThread().start();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
	}

	// Polls the pay status until it leaves the pending state, cannot be read or the fragment is detached
	class CheckThread extends Thread {
		@Override
		public void run() {
			super.run();
			// The loop repeats only through the continue on a pending reply, with no pause between
			// requests; any other outcome, or a detached fragment, reaches the return.
			while(true){
				if(getActivity()!=null){
					logger.debug("get pay status");
					String result = Http.getDataFromUrl(BriretixProp.getThrift_server() + "/briretix_mall/pay/checkpay.do?requestid=" + reqId + "&token=" + app.getToken(), timeout);
					logger.debug(result);
					try {
						JSONObject jo = new JSONObject(result);
						int code = jo.getInt("code");
						int status = jo.getInt("status");
						// Code 0 with status 3 posts 0; code 2 posts 1, as does an unreadable
						// reply or one missing either key, through the catch; code 0 with status 2
						// posts 2; anything else posts nothing and the thread ends.
						if(code==0&&status==1){
							continue;
						}
						else if(code==0&&status==3){
							handler.sendEmptyMessage(0);
						}
						else if(code==2){
							handler.sendEmptyMessage(1);
						}
						else if(code==0&&status==2){
							handler.sendEmptyMessage(2);
						}
					} catch (Exception e) {
						e.printStackTrace();
						handler.sendEmptyMessage(1);
					}
				}
				return;
			}

		}
	}
}
