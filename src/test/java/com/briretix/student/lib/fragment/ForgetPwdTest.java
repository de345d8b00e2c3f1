/*
 * Robolectric tests of the forgot-password page reached from Login. forget() starts Login, types a
 * name, taps the forgot link and checks the new page's title. type() fills the page's name and
 * email fields, and reset() taps the reset button and returns the text of the dialog that comes
 * up, or null. The tests cover success for a student and for a teacher, failure for a wrong name
 * or email, the email format check, and empty fields that ignore the tap.
 */
package com.briretix.student.lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Login;
import com.briretix.student.lib.activity.fragmentContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Forgot password, from the Login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
	}

	/** The page the Login screen's "forgot password" opens after the user typed name. */
	static fragmentContainer forget(String name) throws Exception {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// Waits until App holds a non-empty org id before typing and tapping the forgot link.
		Screens.idleUntil("org config", () -> !App.getApplication().getOrgId().isEmpty());
		((EditText) login.findViewById(R.id.et_username)).setText(name);
		Screens.tap(login.findViewById(R.id.forget));
		fragmentContainer page = Screens.next(login, fragmentContainer.class);
		// The title check proves the tap opened the forgot-password page and not some other
		// fragmentContainer.
		assertEquals("忘记密码", ((TextView) page.findViewById(R.id.title)).getText().toString());
		return page;
	}

	static void type(fragmentContainer page, String name, String email) {
		((EditText) page.findViewById(R.id.username)).setText(name);
		((EditText) page.findViewById(R.id.email)).setText(email);
	}

	/** Taps reset and answers the dialog that comes up, or null when none does. */
	static String reset(fragmentContainer page) throws Exception {
		// Clears earlier dialogs, so a reset that shows none returns null instead of the answer
		// from a previous reset. The tests that call reset() several times in a row depend on
		// this.
		ShadowDialog.reset();
		Screens.tap(page.findViewById(R.id.reset_pwd));
		// Settles twice before reading the dialog, giving the reset's server answers time to come
		// back and post their dialog.
		Screens.settle();
		Screens.settle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null ? null : ((TextView) dialog.findViewById(R.id.content)).getText().toString();
	}

	@Test
	public void forgetPasswordSendsTheResetMail() throws Exception {
		fragmentContainer page = forget("student1");
		// The name typed on Login is carried over into the page's username field.
		assertEquals("student1", ((EditText) page.findViewById(R.id.username)).getText().toString());
		((EditText) page.findViewById(R.id.email)).setText("student1@example.com");
		assertEquals("重置密码邮件已发送，请查收", reset(page));
	}

	@Test
	public void resetTriesATeacherAfterAStudentAndSaysWhenItFails() throws Exception {
		fragmentContainer page = forget("");
		type(page, "teacher1", "teacher1@example.com");
		// A teacher's name and email also get the sent-mail answer.
		assertEquals("重置密码邮件已发送，请查收", reset(page));
		type(page, "nobody", "nobody@example.com");
		// An unknown name gets the failure message.
		assertEquals("重置密码失败，请检查用户名和邮箱", reset(page));
		type(page, "student1", "student2@example.com");
		// A known name with another user's email fails too, so the name and the email must belong
		// together.
		assertEquals("重置密码失败，请检查用户名和邮箱", reset(page));
	}

	@Test
	public void resetWantsAnEmailAddress() throws Exception {
		fragmentContainer page = forget("student1");
		((EditText) page.findViewById(R.id.email)).setText("student1.example.com");
		// An email without an @ shows no dialog; the check happens before anything is sent.
		assertNull(reset(page));
		assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetIgnoresTapsWhileANameOrTheEmailIsMissing() throws Exception {
		fragmentContainer page = forget("");
		// With both fields empty, the tap does nothing.
		assertNull(reset(page));
		type(page, "", "student1@example.com");
		assertNull(reset(page));
		// An empty name with a valid email shows neither a dialog nor a toast, unlike the
		// bad-email case above.
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
