package com.briretix.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs remote calls one after another on a single background thread; an exception thrown by
 * run() goes to that executor's error().
 */
public class ThriftService {

	private static final ThriftService instance = new ThriftService();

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
					e.error(ex);
				}
			}
		});
	}
}
