package com.briretix.student.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.briretix.backend.Backend;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J5: the update dialog the upgrade check opens when the org config names a newer version; J6: the
 * screen a launch opens while the old beta package is still installed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
	}

	/** The update dialog as a first start of Login opens it, for version 1.1.0 with this minimum version. */
	static UpdateActivity offered(String minVer) throws Exception {
		final App app = App.getApplication();
		// Offers 1.1.0 against the installed 1.0.0. minVer decides whether the update is forced.
		Backend.setVersion("1.1.0", minVer, 2);
		Robolectric.buildActivity(Login.class).setup();
		// The upgrade check runs after setup and starts the dialog from the application, so the
		// test waits on the application.
		Screens.idleUntil("update dialog", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
	}

	static void pressBack(Activity u) {
		// Back is sent as a down and up pair, since an activity acts on the key's release.
		u.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		u.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A minimum version equal to the installed one (1.0 against 1.0.0) leaves the update optional: Cancel closes it. */
	@Test
	public void optionalUpdateShowsTheNoteAndCancelCloses() throws Exception {
		// "1.0" compares equal to "1.0.0": missing parts count as zero.
		UpdateActivity u = offered("1.0");
		assertEquals("First release", ((TextView) u.findViewById(R.id.u_content)).getText().toString());
		assertEquals(View.VISIBLE, u.findViewById(R.id.u_cancel).getVisibility());
		u.findViewById(R.id.u_cancel).performClick();
		assertTrue(u.isFinishing());
	}

	/** S3: Back leaves an optional update. */
	@Test
	public void backClosesAnOptionalUpdate() throws Exception {
		// 0.9.0 is below the installed 1.0.0, so the update is optional.
		UpdateActivity u = offered("0.9.0");
		pressBack(u);
		assertTrue(u.isFinishing());
	}

	/** A minimum version above the installed one forces the update: no Cancel, and Back stays. */
	@Test
	public void forcedUpdateHasNoCancelAndIgnoresBack() throws Exception {
		// 1.0.1 is above the installed 1.0.0, so the update is forced.
		UpdateActivity u = offered("1.0.1");
		assertEquals(View.GONE, u.findViewById(R.id.u_cancel).getVisibility());
		assertEquals(View.GONE, u.findViewById(R.id.u_divider_c).getVisibility());
		pressBack(u);
		assertFalse(u.isFinishing());
	}

	/** Update now starts the download of the offered package and then keeps the dialog, even an optional one. */
	@Test
	public void updateNowDownloadsAndKeepsTheDialog() throws Exception {
		UpdateActivity u = offered("0.9.0");
		u.findViewById(R.id.u_ok).performClick();
		// The download is started from the application context.
		Intent download = shadowOf(App.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// Only the path is checked. The host comes from the file server setting.
		assertTrue(download.getDataString().endsWith("/file/app.apk"));
		assertEquals("正在下载新版本，请稍候…", ((TextView) u.findViewById(R.id.u_content)).getText().toString());
		assertEquals(View.GONE, u.findViewById(R.id.ll_bt).getVisibility());
		pressBack(u);
		assertFalse(u.isFinishing());
	}

	/** Launches the app anew, as a new process does: a new App, attached and created; answers what it started. */
	static Intent launch() {
		App running = App.getApplication();
		// A second App run through attach and onCreate repeats the launch checks. What it starts
		// is read from the running App.
		App launched = new App();
		shadowOf(launched).callAttach(running.getBaseContext());
		launched.onCreate();
		return shadowOf(running).getNextStartedActivity();
	}

	/** J6: with the old beta package installed a launch asks to remove it; Back stays, the button asks the system to uninstall it. */
	@Test
	public void launchWithTheOldBetaInstalledAsksToUninstallIt() throws Exception {
		// With no beta package installed, a launch starts nothing.
		assertNull("nothing to remove", launch());
		PackageInfo beta = new PackageInfo();
		beta.packageName = removeOJActivity.OLD_PACKAGE;
		shadowOf(App.getApplication().getPackageManager()).installPackage(beta);
		Intent next = launch();
		assertEquals(removeOJActivity.class.getName(), next.getComponent().getClassName());
		removeOJActivity remove = Robolectric.buildActivity(removeOJActivity.class, next).setup().get();
		View screen = remove.getWindow().getDecorView();
		assertTrue(Screens.texts(screen).contains("检测到旧版本应用，请先卸载旧版本"));
		pressBack(remove);
		// The screen cannot be left with Back while the old package is installed.
		assertFalse(remove.isFinishing());
		Screens.tap(screen, "卸载旧版本");
		Intent uninstall = shadowOf(remove).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.briretix.studentClientBeta", uninstall.getDataString());
		// The screen closes once it has asked the system to uninstall the package.
		assertTrue(remove.isFinishing());
	}
}
