package com.briretix.student.lib.activity;

import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
	}

	@Test
	public void studentLogsInFromTheLoginScreen() throws Exception {
		final Login login = Robolectric.buildActivity(Login.class).setup().get();
		Screens.idleUntil("org config", () -> !App.getApplication().getOrgId().isEmpty());
		((EditText) login.findViewById(R.id.et_username)).setText("student1");
		((EditText) login.findViewById(R.id.et_pwd)).setText(Screens.PWD);
		login.findViewById(R.id.bt_login).performClick();
		Screens.idleUntil("Main", () -> login.isFinishing());
		Main main = Screens.next(login, Main.class);
		assertNotNull(main.findViewById(R.id.nb_shop));
	}
}
