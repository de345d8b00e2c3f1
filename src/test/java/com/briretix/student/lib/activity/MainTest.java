package com.briretix.student.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briretix.backend.Backend;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The student's Main: binding the push registration (J9), what a push of type 4 shows (J10) and logging out from the user tab (J11). */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	Main main;

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.login("student1");
		// Every test starts Main with checkUpgraded set to true, so the screen opens the same way
		// each time.
		main = Robolectric.buildActivity(Main.class, new Intent().putExtra("checkUpgraded", true)).setup().get();
		// Lets the work Main starts during setup finish before any test reads the screen or the
		// backend.
		Screens.settle();
	}

	static View badge(View tab) {
		return tab.findViewById(R.id.remind);
	}

	/** J9: Main switches push on and binds the push service's registration id to the logged-in user. */
	@Test
	public void mainBindsThePushRegistrationIdToTheUser() throws Exception {
		String id = PushAgent.getInstance(main).getRegistrationId();
		// The id is checked for emptiness first, because an empty id would also match a backend
		// that stored no device.
		assertFalse(id.isEmpty());
		// The backend keeps the device under the user's login name, so the id must be bound to the
		// logged-in user.
		assertEquals(id, Backend.device("student1"));
	}

	@Test
	public void recreatedMainShowsOneTabBar() throws Exception {
		// Main is created a second time on the same activity. The tab bar must still hold one
		// child, not one more for each onCreate.
		Main again = Robolectric.buildActivity(Main.class, main.getIntent()).setup().recreate().get();
		assertEquals(1, ((ViewGroup) again.findViewById(R.id.fl_navigation)).getChildCount());
	}

	@Test
	public void pushOfType4ShowsTheBadgeOnTheUserTab() throws Exception {
		View userTab = main.findViewById(R.id.nb_user);
		assertEquals(View.GONE, badge(userTab).getVisibility());
		UMessage m = new UMessage();
		m.extra.put("type", "4");
		PushAgent.getInstance(main).deliver(m);
		// The badge changes only in work the delivery posts to the main looper, so the looper is
		// run before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, badge(userTab).getVisibility());
		// the user tab opened: its badge goes, the messages row shows one
		userTab.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, badge(userTab).getVisibility());
		assertNotNull(((ImageView) main.findViewById(R.id.news_msg)).getDrawable());
	}

	@Test
	public void studentLogsOutFromTheUserTab() throws Exception {
		main.findViewById(R.id.nb_user).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.ll_user_exit).performClick();
		// The latest dialog is the exit confirmation the exit row just opened.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("确定要退出登录吗？", ((TextView) d.findViewById(R.id.content)).getText().toString());
		d.findViewById(R.id.ok).performClick();
		// OK finishes Main before Login is checked.
		assertTrue(main.isFinishing());
		Login login = Screens.next(main, Login.class);
		// the form asks for the password again instead of logging in with the saved one
		Screens.settle();
		assertEquals("", ((EditText) login.findViewById(R.id.et_pwd)).getText().toString());
		// Login starts nothing on its own, which shows it did not log in again with a saved
		// password.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
