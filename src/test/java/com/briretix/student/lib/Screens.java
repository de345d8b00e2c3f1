package com.briretix.student.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.briretix.backend.Backend;
import com.briretix.client.DynamicClient;
import com.briretix.student.lib.activity.Main;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.thrift.gen.TDeviceType;
import com.briretix.thrift.gen.TLoginInfo;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;
import com.briretix.util.BriretixProp;
import com.briretix.util.MD5;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
		// remote calls an earlier test left queued run first: after the reset their token is
		// unknown, and the token error they got would reach this test's screens
		settle();
		Backend.reset();
	}

	/** Runs the UI thread until cond holds, while the worker threads go on. */
	public static void idleUntil(String what, Callable<Boolean> cond) throws Exception {
		// Fails after 10 s of wall time and polls every 20 ms. The main looper runs each turn, so
		// results posted by workers get delivered.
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
		// An empty task queued after the earlier work. Its countdown means that work has been
		// taken and run on the worker thread.
		ThriftService.getInstance().executor(new com.briretix.service.Executor() {
			@Override
			public void run() {
				done.countDown();
			}

			@Override
			public void error(Exception e) {
			}
		});
		// Fails the test instead of waiting forever when the worker is stuck.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// Runs the callbacks that the finished work posted to the UI thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Leaves the app as a successful login from the Login screen does: org config, session, saved password. */
	public static App login(String user) throws Exception {
		App app = App.getApplication();
		// The org config comes first, because the login call sends app.getOrgId().
		app.readConfig(false);
		app.setUserInfo((TUserTypeReturn) call(DynamicClient.METHOD_USER_LOGIN, user, MD5.getMD5(PWD), TUserType.UNKNOWN,
				new TLoginInfo(BriretixProp.getApp_ver(), "", TDeviceType.ANDROID, "test"), app.getOrgId()));
		app.setLoginName(user);
		app.setPwdMd5(MD5.getMD5(PWD));
		return app;
	}

	/** The activity that from starts next (waiting for it), created, started and resumed. */
	public static <T extends Activity> T next(final Activity from, Class<T> cls) throws Exception {
		// Waits with the UI thread running, because the start may follow a callback posted from a
		// worker.
		idleUntil("an activity started", () -> shadowOf(from).peekNextStartedActivity() != null);
		// This takes the intent off the queue, so a second next() on the same from finds the
		// following start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The texts of the TextViews the user can see under root, in layout order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		// A view that is not VISIBLE hides everything under it, so the recursion stops here. Empty
		// TextViews add nothing.
		if (root.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
			out.add(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) root).getChildAt(i)));
			}
		}
		return out;
	}

	/** A finger tap on what shows text under root. */
	public static void tap(View root, String text) {
		View v = find(root, text);
		assertNotNull("nothing shows " + text, v);
		tap(v);
	}

	static View find(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Exact match, first hit in depth-first order. contentEquals also matches spanned text.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** Main as a successful login starts it (the upgrade check already done), with its first loads done. */
	public static Main main() throws Exception {
		// checkUpgraded true marks the upgrade check as done.
		Main main = Robolectric.buildActivity(Main.class, new Intent().putExtra("checkUpgraded", true)).setup().get();
		// Waits for the loads Main queued on creation, and for their callbacks.
		settle();
		return main;
	}

	/** Pulls a pull-to-refresh list down from its top and lets go, as a finger does; the UI thread is not run after. */
	public static void pullDown(View list) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Drags three times the list's height in 20 px steps. For a 400 px list it moves from y=20
		// to 1200 and lifts at 1210.
		int end = 10 + 3 * list.getHeight();
		for (int y = 20; y < end; y += 20) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, end, 0));
	}

	/** Calls the backend as the screens do (a DynamicClient code and its parameters): the result, or the error thrown. */
	public static Object call(int code, Object... params) throws Exception {
		// A one-slot holder, because the callback can only write through final locals. It ends up
		// with either the result or the exception.
		final Object[] out = new Object[1];
		final CountDownLatch done = new CountDownLatch(1);
		ThriftService.getInstance().executor(DynamicClient.createExecutor(code, params, new ExecutorCallback() {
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
		// Times out after 10 s instead of waiting forever.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		if (out[0] instanceof Exception) {
			// Errors from the callback are rethrown, so a caller's cast runs only on a result.
			throw (Exception) out[0];
		}
		return out[0];
	}

	/** A finger tap on the view, through its window: it reacts only when it is clickable, as on a device. */
	public static void tap(View v) {
		// scrolled into sight first, as the user does
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		// Runs the scroll and layout queued above before the view's position is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Sent through the root view, so a view that is covered, or not clickable, reacts as it
		// would on a device.
		touch(v, MotionEvent.ACTION_DOWN);
		touch(v, MotionEvent.ACTION_UP);
		// a list item reacts once the pressed state has been shown
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 100));
	}

	/** A finger held on the view (a list row, say) until a long press fires, then lifted. */
	public static void longPress(View v) {
		touch(v, MotionEvent.ACTION_DOWN);
		// Held on the main looper's clock past the long-press timeout, with a 200 ms margin, so
		// the long press fires before the lift.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		touch(v, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A touch on the window at the middle of the view. */
	private static void touch(View v, int action) {
		int[] at = new int[2];
		// Window coordinates, because the event goes to the root view. The touch lands at the
		// view's centre.
		v.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
		v.getRootView().dispatchTouchEvent(e);
		// Returned to the pool it was obtained from.
		e.recycle();
	}

	/** The texts of each row of the list as its adapter draws them, joined by " | "; rows that show nothing are left out. */
	public static List<String> rows(AdapterView<?> list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with no view to reuse builds each row fresh, so rows off screen are
			// included.
			String row = String.join(" | ", texts(list.getAdapter().getView(i, null, list)));
			if (row.length() > 0) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** The row on screen of the list that shows text. */
	public static View row(AdapterView<?> list, String text) {
		// Runs pending layout first. Only rows currently attached as children are searched, unlike
		// rows().
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getChildCount(); i++) {
			if (String.join(" | ", texts(list.getChildAt(i))).contains(text)) {
				return list.getChildAt(i);
			}
		}
		// The message lists every row the adapter draws, to show what was there instead.
		throw new AssertionError("no row on screen shows " + text + ": " + rows(list));
	}
}
