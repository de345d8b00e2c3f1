/*
 * Base activity that the other activities here extend, to share the application object, analytics
 * timing and session-expiry handling. onCreate registers a receiver for the token-error broadcast,
 * and onDestroy unregisters it. When that broadcast arrives, the receiver posts to a main-thread
 * handler, which clears the stored password hash, opens TokenErrorActivity and finishes the
 * current screen. onResume and onPause bracket each screen with MobclickAgent page start and end
 * calls named by the concrete class. onActivityResult forwards its arguments to a single optional
 * listener.
 */
package com.briretix.student.lib.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briretix.student.lib.App;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
	App app;
	Context mContext;
	public static final String ACTION_TOKEN_ERROR = "token error";
	public interface listener{
		/**
		 * activity 的 onActivityResult
		 * @param requestCode
		 * @param resultCode
		 * @param data
		 */
		void onActivityResultIn(int requestCode, int resultCode, Intent data);
	}
	/**
	 * Only one listener is held: setListener replaces any earlier one, and setting null stops
	 * forwarding.
	 */
	listener mListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = App.getApplication();
		mContext = this;
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_TOKEN_ERROR);
		registerReceiver(recvToken, intentFilter);
	}
	
	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so the receiver registered in onCreate does not
		// outlive the activity.
		unregisterReceiver(recvToken);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//统计 时长的，必须写 (Override, 然后调用基类的super.onResume())
		MobclickAgent.onPageStart(getClass().getCanonicalName());
		MobclickAgent.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getCanonicalName());
		MobclickAgent.onPause(mContext);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mListener != null){
			mListener.onActivityResultIn(requestCode, resultCode, data);
		}
	};
	
	public void setListener(listener l){
		mListener = l;
	}
	
	BroadcastReceiver recvToken = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_TOKEN_ERROR.equals(action)) {
				handlerToken.sendEmptyMessage(0);
			}
		}
	};

	
	/**
	 * 这个handler 做重新登录 用
	 */
	Handler handlerToken = new Handler() {
		// The handler was created on the main thread, so this runs there. Clearing the hash makes
		// Login ask for credentials instead of signing in again automatically.
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			app.setPwdMd5("");
			startActivity(new Intent(mContext, TokenErrorActivity.class));
			finish();

		};
	};
	
}
