package com.briretix.service;

/**
 * Receives the result of an Executor. Both methods are called on the worker thread.
 */
public interface ExecutorCallback {

	/**
	 * Runs on the worker thread, so UI work must be posted to the main thread.
	 */
	void success(Object result);

	void error(Exception e);
}
