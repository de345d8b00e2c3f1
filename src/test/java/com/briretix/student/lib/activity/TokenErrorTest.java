package com.briretix.student.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.briretix.backend.Backend;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7: a call the server refuses for an invalid token sends the user back to the login form. */
@RunWith(RobolectricTestRunner.class)
public class TokenErrorTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
	}

	@Test
	public void tokenErrorTakesTheOpenScreenToTokenErrorAndThenToLogin() throws Exception {
		Screens.login("student1");
		// the server forgets the session's token
		Backend.reset();
		final Main main = Robolectric.buildActivity(Main.class, new Intent().putExtra("checkUpgraded", true)).setup().get();
		// A refused token finishes Main.
		Screens.idleUntil("token error", () -> main.isFinishing());
		Screens.settle();
		TokenErrorActivity tokenError = Screens.next(main, TokenErrorActivity.class);
		// each call the open screen made with the old token starts one more (standard launch mode)
		shadowOf(main).clearNextStartedActivities();
		ArrayList<View> said = new ArrayList<>();
		// The message must appear exactly once and be on screen.
		tokenError.getWindow().getDecorView().findViewsWithText(said, "登录已失效，请重新登录", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(said.size() == 1 && said.get(0).isShown());
		tokenError.findViewById(R.id.u_ok).performClick();
		assertTrue(tokenError.isFinishing());
		Login login = Screens.next(tokenError, Login.class);
		// the form waits for the password: no automatic login with the old one
		Screens.settle();
		// The user name is kept; only the password must be typed again.
		assertEquals("student1", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
