/*
 * Holds back its screen until the Crosswalk runtime is ready. onCreate and every onResume start
 * asynchronous initialisation, and until onXWalkInitCompleted sets ready, all touch events are
 * consumed and dropped. If initialisation fails, an updater is asked to fetch the runtime. Its
 * callbacks show a progress dialog, feed it percentages and, on completion, restart
 * initialisation, whose success dismisses the dialog. Cancelling init, or cancelling or failing
 * the update, finishes the activity.
 */
package com.briretix.student.lib.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.briretix.student.lib.R;
import com.briretix.student.lib.view.progressDialog;

import org.xwalk.core.XWalkInitializer;
import org.xwalk.core.XWalkUpdater;

public class BaseXWalkActivity extends BaseActivity implements
		XWalkInitializer.XWalkInitListener, XWalkUpdater.XWalkBackgroundUpdateListener {
	private static final String TAG = BaseXWalkActivity.class.getCanonicalName();
	ProgressDialog dialog;
	private XWalkInitializer mXWalkInitializer;
	private XWalkUpdater mXWalkUpdater;

	boolean ready = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mXWalkInitializer = new XWalkInitializer(this, this);
		mXWalkInitializer.initAsync();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning true marks the event as consumed, so child views receive nothing until ready
		// is true.
		return !ready ? true : super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !ready ? true : super.onTouchEvent(event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mXWalkInitializer.initAsync();
	};

	@Override
	public void onXWalkInitStarted() {
		Log.d("xx", "onXWalkInitStarted");
	}

	@Override
	public void onXWalkInitCancelled() {
		finish();
	}

	@Override
	public void onXWalkInitFailed() {
		if (mXWalkUpdater == null) {
			// Created lazily and then reused, so repeated failures share one updater.
			mXWalkUpdater = new XWalkUpdater(this, this);
		}
		mXWalkUpdater
				.setXWalkApkUrl("https://hz-public-files.oss-cn-hangzhou.aliyuncs.com/dev-prod/XWalkRuntimeLib.apk");
		mXWalkUpdater.updateXWalkRuntime();
	}

	@Override
	public void onXWalkUpdateStarted() {
		dialog = progressDialog.showProgress(this,
				getString(R.string.crosswalk_update_wait),
				getString(R.string.pro_dialog_content));
	}

	@Override
	public void onXWalkUpdateProgress(int percentage) {
		Log.d(TAG, "XWalkUpdate progress: "+percentage);
		dialog.setProgress(percentage);
	}

	@Override
	public void onXWalkUpdateCancelled() {
		dialog.dismiss();
		finish();
	}

	@Override
	public void onXWalkUpdateFailed() {
		dialog.dismiss();
		finish();
	}

	@Override
	public void onXWalkUpdateCompleted() {
		// Initialisation runs again so the newly installed runtime reaches onXWalkInitCompleted,
		// which sets ready.
		mXWalkInitializer.initAsync();
	}

	@Override
	public void onXWalkInitCompleted() {
		ready = true;
		if (dialog != null) {
			dialog.dismiss();
		}
	}

}
