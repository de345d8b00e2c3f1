package com.briretix.student.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretix.backend.Backend;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.view.alertDialog;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void setUp() throws Exception {
		// Every test starts from the seed data, with earlier queued calls run first.
		Screens.backend();
	}

	/** The labels of the tab bar's buttons that the user sees. */
	static List<String> tabs(Activity main) {
		List<String> labels = new ArrayList<>();
		// Fixed order. A tab that is missing or not shown is left out, so the list shows which
		// tabs this user gets.
		for (int id : new int[] { R.id.nb_shop, R.id.nb_less, R.id.nb_tutor, R.id.nb_assignment, R.id.nb_ss, R.id.nb_user }) {
			View b = main.findViewById(id);
			if (b != null && b.isShown()) {
				labels.add(((TextView) b.findViewById(R.id.text)).getText().toString());
			}
		}
		return labels;
	}

	/** Login started fresh: it reads the org config (the upgrade check) before the user can log in. */
	static Login loginScreen() throws Exception {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// The org id stays empty until Login has read the org config.
		Screens.idleUntil("org config", () -> !App.getApplication().getOrgId().isEmpty());
		return login;
	}

	/** Logs in from a fresh Login screen; answers the Main it starts. */
	static Main logIn(String name) throws Exception {
		final Login login = loginScreen();
		((EditText) login.findViewById(R.id.et_username)).setText(name);
		((EditText) login.findViewById(R.id.et_pwd)).setText(Screens.PWD);
		login.findViewById(R.id.bt_login).performClick();
		// The login runs on a worker, so Main starts later on the UI thread.
		Screens.idleUntil("Main", () -> shadowOf(login).peekNextStartedActivity() != null);
		return Screens.next(login, Main.class);
	}

	@Test
	public void studentLogsInFromTheLoginScreen() throws Exception {
		Main main = logIn("student1");
		assertEquals(Arrays.asList("商城", "课程", "答疑", "作业", "我的"), tabs(main));
		Screens.settle();
		// student1 has nothing pending, so the badge stays hidden.
		assertEquals(View.GONE, MainTest.badge(main.findViewById(R.id.nb_user)).getVisibility());
	}

	/** A student's first login with no email yet: Main asks for the info with the badge on 我的. */
	@Test
	public void firstLoginWithoutEmailShowsTheBadgeOnTheUserTab() throws Exception {
		Main main = logIn("student4");
		Screens.settle();
		assertEquals(View.VISIBLE, MainTest.badge(main.findViewById(R.id.nb_user)).getVisibility());
	}

	/** J2: Enter in the password field logs in too, with the name normalised (spaces dropped) as the button does. */
	@Test
	public void enterInPasswordLogsInWithTheNameNormalised() throws Exception {
		final Login login = loginScreen();
		((EditText) login.findViewById(R.id.et_username)).setText(" student1 ");
		EditText pwd = (EditText) login.findViewById(R.id.et_pwd);
		pwd.setText(Screens.PWD);
		pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Screens.idleUntil("Main", () -> shadowOf(login).peekNextStartedActivity() != null);
		Screens.next(login, Main.class);
		// A new Login screen shows the name the login saved.
		Login again = Robolectric.buildActivity(Login.class).setup().get();
		assertEquals("student1", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
	}

	/** Logs in from the form with a name that fails; answers the text of the alert the user then sees, and closes it with OK. */
	static String loginFails(final Login login, String name) throws Exception {
		// Remembered so the wait below ignores an older dialog. Only a new alertDialog counts.
		final Dialog before = ShadowDialog.getLatestDialog();
		((EditText) login.findViewById(R.id.et_username)).setText(name);
		((EditText) login.findViewById(R.id.et_pwd)).setText(Screens.PWD);
		login.findViewById(R.id.bt_login).performClick();
		Screens.idleUntil("alert", () -> ShadowDialog.getLatestDialog() != before
				&& ShadowDialog.getLatestDialog() instanceof alertDialog);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// After a failure the form stays open for another try.
		assertFalse(login.isFinishing());
		String text = ((TextView) d.findViewById(R.id.content)).getText().toString();
		// Closing with OK lets the next call on the same screen wait for a new dialog.
		d.findViewById(R.id.ok).performClick();
		return text;
	}

	/** J4: Register opens the page that tells how an account is obtained (the app has no sign-up call). */
	@Test
	public void registerOpensTheHowToGetAnAccountPage() throws Exception {
		Login login = loginScreen();
		Screens.tap(login.findViewById(android.R.id.content), "注册");
		fragmentContainer page = Screens.next(login, fragmentContainer.class);
		assertEquals("注册", ((TextView) page.findViewById(R.id.title)).getText().toString());
		WebView web = (WebView) page.findViewById(R.id.wv_page);
		assertTrue(web.isShown());
		assertEquals("file:///android_asset/reg.html", shadowOf(web).getLastLoadedUrl());
		// the page it names is there and says it
		try (Scanner in = new Scanner(page.getAssets().open("reg.html"), "UTF-8")) {
			assertTrue(in.useDelimiter("\\A").next().contains("账号由您所在的学校或培训机构统一开通和发放"));
		}
	}

	/** J12: the org config read at start ("img_url_update") names the org's image folder; Login then shows the org's logo from it. */
	@Test
	public void orgConfigBringsTheOrgLogo() throws Exception {
		// the stand-in's own image folder (the seed names it at the default port)
		Backend.setOrgConfig("img_url_pre", Backend.BASE + "/oem/img");
		// loginScreen reads the org config, and the logo folder with it, only after the config is
		// set.
		final ImageView logo = (ImageView) loginScreen().findViewById(R.id.logo);
		final String url = Backend.BASE + "/oem/img/login_logo.png";
		// the image downloaded from url, which the helper keeps under it, is the one shown
		Screens.idleUntil("the logo from " + url, () -> UrlImageViewHelper.getCachedBitmap(url) != null
				&& logo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) logo.getDrawable()).getBitmap() == UrlImageViewHelper.getCachedBitmap(url));
	}

	@Test
	public void unknownUserGetsTheNoUserDialog() throws Exception {
		assertEquals("用户不存在", loginFails(loginScreen(), "nobody"));
	}

	/** J2's other errors say why: an account of another org, and a backend that does not answer. */
	@Test
	public void loginErrorsSayOrgMismatchAndNetworkError() throws Exception {
		Login login = loginScreen();
		assertEquals("该账号不属于本机构", loginFails(login, "otherorg"));
		// Same screen, but the backend no longer answers.
		Backend.setDown(true);
		assertEquals("网络错误，请稍后重试", loginFails(login, "student1"));
	}

	/** J1: a saved password MD5 and org id log in at once, without the form; Main then runs the upgrade check. */
	@Test
	public void savedPasswordLogsInAutomatically() throws Exception {
		// Name, password MD5 and org id saved, as a login leaves them.
		final App app = Screens.login("student1");
		// Set before Login starts, so the check that Main runs sees it.
		Backend.setVersion("1.1.0", "0.9.0", 2);
		final Login login = Robolectric.buildActivity(Login.class).setup().get();
		Screens.idleUntil("Main", () -> shadowOf(login).peekNextStartedActivity() != null);
		Main main = Screens.next(login, Main.class);
		assertEquals(Arrays.asList("商城", "课程", "答疑", "作业", "我的"), tabs(main));
		// The update screen is started from the application, not the activity, so it is awaited on
		// app.
		Screens.idleUntil("update dialog", () -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(UpdateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	/** J1: without a saved org id the upgrade check runs first, even with a saved password, and no login is made. */
	@Test
	public void noSavedOrgIdRunsTheUpgradeCheckFirst() throws Exception {
		// Name and password saved without readConfig, so no org id is saved.
		App app = App.getApplication();
		app.setLoginName("student1");
		app.setPwdMd5(com.briretix.util.MD5.getMD5(Screens.PWD));
		Backend.setVersion("1.1.0", "0.9.0", 2);
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		Screens.idleUntil("update dialog", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
		// The check has saved the org id, "1" in the seed.
		assertEquals("1", app.getOrgId());
		Screens.settle();
		assertFalse(login.isFinishing());
		// No Main was started: without the org id no automatic login happens.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
