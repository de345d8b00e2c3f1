package com.briretix.student.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.briretix.backend.Backend;
import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.thrift.gen.TDeviceType;
import com.briretix.thrift.gen.TLoginInfo;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;
import com.briretix.util.BriretixProp;
import com.briretix.util.MD5;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

/**
 * What the job tests share: the backend stand-in from its seed data, a session as Login leaves
 * it, waiting for background work, and following the screens the app starts.
 */
public class Screens {

	/** The seed users' password */
	public static final String PWD = "123456";

	/** Starts the backend stand-in once and resets it to its seed data. */
	public static void backend() throws Exception {
		Backend.start();
		Backend.reset();
	}

	/** Runs the UI thread until cond holds, while the worker threads go on. */
	public static void idleUntil(String what, Callable<Boolean> cond) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.call()) {
				return;
			}
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Waits until the worker thread has run everything queued so far, then runs the UI thread. */
	public static void settle() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		ThriftService.getInstance().executor(new com.briretix.service.Executor() {
			@Override
			public void run() {
				done.countDown();
			}

			@Override
			public void error(Exception e) {
			}
		});
		assertTrue(done.await(10, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Leaves the app as a successful login from the Login screen does: org config, session, saved password. */
	public static App login(String user) throws Exception {
		App app = App.getApplication();
		app.readConfig(false);
		final Object[] out = new Object[1];
		final CountDownLatch done = new CountDownLatch(1);
		ThriftService.getInstance().executor(DynamicClient.createExecutor(16384,
				new Object[] { user, MD5.getMD5(PWD), TUserType.UNKNOWN,
						new TLoginInfo(BriretixProp.getApp_ver(), "", TDeviceType.ANDROID, "test"), app.getOrgId() },
				new ExecutorCallback() {
					@Override
					public void success(Object result) {
						out[0] = result;
						done.countDown();
					}

					@Override
					public void error(Exception e) {
						out[0] = e;
						done.countDown();
					}
				}));
		assertTrue(done.await(10, TimeUnit.SECONDS));
		app.setUserInfo((TUserTypeReturn) out[0]);
		app.setLoginName(user);
		app.setPwdMd5(MD5.getMD5(PWD));
		return app;
	}

	/** The activity that from starts next (waiting for it), created, started and resumed. */
	public static <T extends Activity> T next(final Activity from, Class<T> cls) throws Exception {
		idleUntil("an activity started", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
