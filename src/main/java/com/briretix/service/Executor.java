package com.briretix.service;

/**
 * One remote call that ThriftService runs on its worker thread.
 */
public interface Executor {

	/**
	 * Runs on ThriftService's worker thread; anything it throws is passed to error().
	 */
	void run() throws Exception;

	void error(Exception e);
}
