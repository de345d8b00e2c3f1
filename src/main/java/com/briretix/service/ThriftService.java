package com.briretix.service;

import android.content.Intent;

import com.briretix.student.lib.App;
import com.briretix.student.lib.activity.BaseActivity;
import com.briretix.thrift.gen.TBriretixException;
import com.briretix.thrift.gen.TErrorCode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs remote calls one after another on a single background thread; an exception thrown by
 * run() goes to that executor's error(); an invalid-token error also broadcasts
 * BaseActivity.ACTION_TOKEN_ERROR, which sends the open screens to TokenErrorActivity.
 */
public class ThriftService {

	/**
	 * Created eagerly, so every caller shares one worker thread and one queue.
	 */
	private static final ThriftService instance = new ThriftService();

	/**
	 * One thread runs the calls in the order submitted, never in parallel, so a slow call delays
	 * all later ones.
	 */
	private final ExecutorService worker = Executors.newSingleThreadExecutor();

	public static ThriftService getInstance() {
		return instance;
	}

	public void executor(final Executor e) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				try {
					e.run();
				} catch (Exception ex) {
					// The broadcast goes out before e.error(), so screens hear of the invalid
					// token even if error() throws.
					if (ex instanceof TBriretixException
							&& ((TBriretixException) ex).code == TErrorCode.ACCESS_TOKEN_INVALID) {
						App.getApplication().sendBroadcast(new Intent(BaseActivity.ACTION_TOKEN_ERROR));
					}
					e.error(ex);
				}
			}
		});
	}
}
