/*
 * Robolectric tests of the teacher's profile tab on a 360x640dp screen. setUp builds Main through
 * a kept ActivityController, opens the profile tab and waits for its email row. Name edits happen
 * in place on the profile. Email, phone, school and password each open an edit page with edit, are
 * typed and sent with save, and are seen on the profile only after back pauses and resumes Main.
 * The tests cover successful saves, checks made before sending, a down backend, the avatar upload
 * and logging out.
 */
package com.briretix.student.lib.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.briretix.backend.Backend;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Login;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.activity.fragmentContainer;
import com.briretix.student.lib.fragment.UserTest;
import com.briretix.student.lib.fragment.userFragmentT;
import com.briretix.util.BriretixProp;
import com.briretix.util.Http;
import com.briretix.util.MD5;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The teacher's profile: name, email, phone, school, password, avatar and log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone, so the whole profile shows
public class TeacherProfileTest {

	/**
	 * Kept so back can pause and resume Main, which refreshes the profile after an edit page.
	 */
	ActivityController<Main> ctl;

	Main main;

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.login("teacher1");
		ctl = Robolectric.buildActivity(Main.class, new Intent().putExtra("checkUpgraded", true)).setup();
		main = ctl.get();
		Screens.settle();
		Screens.tap(main.findViewById(R.id.nb_user));
		// tv_email only exists once the profile page is in place.
		Screens.idleUntil("profile", () -> main.findViewById(R.id.tv_email) != null);
	}

	String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/** Taps a row of the profile and follows to its edit page. */
	fragmentContainer edit(int row) throws Exception {
		Screens.tap(main.findViewById(row));
		// Each profile row opens a fragmentContainer screen started from Main.
		return Screens.next(main, fragmentContainer.class);
	}

	/** Types into the page's field, saves and waits for the answer. */
	void save(fragmentContainer page, int field, String value, int button) throws Exception {
		((EditText) page.findViewById(field)).setText(value);
		Screens.tap(page.findViewById(button));
		// Only the latest toast can be read afterwards, so each save is checked right after it.
		Screens.settle();
	}

	/** Back on the profile, as when the edit page is left. */
	void back() throws Exception {
		ctl.pause().resume();
		Screens.settle();
	}

	@Test
	public void nameEditedInPlaceIsSaved() throws Exception {
		EditText name = (EditText) main.findViewById(R.id.user_name);
		assertEquals("Zhang San", name.getText().toString());
		Screens.tap(main.findViewById(R.id.ib_edit));
		name.setText("Zhang Wei");
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		Screens.settle();
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The name is read through a fresh login rather than the app's cached copy, so the saved
		// value is the one checked.
		assertEquals("Zhang Wei", Screens.login("teacher1").getName());
	}

	@Test
	public void nameTakesTypingOnlyAfterTheEditButtonAndASecondTapSavesIt() throws Exception {
		EditText name = (EditText) main.findViewById(R.id.user_name);
		// With no key listener the name field takes no typing. The edit button gives it one, and a
		// second tap takes it away again and saves.
		assertNull(name.getKeyListener());
		Screens.tap(main.findViewById(R.id.ib_edit));
		assertNotNull(name.getKeyListener());
		name.setText("Zhang Wei");
		Screens.tap(main.findViewById(R.id.ib_edit));
		Screens.settle();
		assertNull(name.getKeyListener());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("Zhang Wei", App.getApplication().getName());
	}

	@Test
	public void nameNotSavedStaysAsItWas() throws Exception {
		Backend.setDown(true);
		EditText name = (EditText) main.findViewById(R.id.user_name);
		Screens.tap(main.findViewById(R.id.ib_edit));
		name.setText("Zhang Wei");
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		Screens.settle();
		// The toast means "network error, please try again later"; the name in the app stays as it
		// was.
		assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertEquals("Zhang San", App.getApplication().getName());
	}

	static int count(FragmentManager fm, Class<?> cls) {
		int n = 0;
		for (Fragment f : fm.getFragments()) {
			// Counts this fragment if it matches, then counts every fragment nested under it.
			// Example: one userFragmentT with no matching children gives 1 + 0 = 1.
			n += (cls.isInstance(f) ? 1 : 0) + count(f.getChildFragmentManager(), cls);
		}
		return n;
	}

	@Test
	public void profileOpenedAgainHoldsOneTeacherPart() throws Exception {
		Screens.tap(main.findViewById(R.id.nb_question));
		Screens.tap(main.findViewById(R.id.nb_user));
		Screens.settle();
		// Leaving and reopening the profile must not add a second teacher part beside the first.
		assertEquals(1, count(main.getFragmentManager(), userFragmentT.class));
		assertTrue(main.findViewById(R.id.tv_email).isShown());
	}

	@Test
	public void emailIsSavedAndShownOnTheProfile() throws Exception {
		assertEquals("teacher1@example.com", text(R.id.tv_email));
		fragmentContainer page = edit(R.id.ll_email);
		// The edit page opens filled with the current email.
		assertEquals("teacher1@example.com", ((EditText) page.findViewById(R.id.email)).getText().toString());
		save(page, R.id.email, "zhang@example.org", R.id.save);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		back();
		assertEquals("zhang@example.org", text(R.id.tv_email));
	}

	@Test
	public void phoneIsSavedAndShownOnTheProfile() throws Exception {
		assertEquals("13900000001", text(R.id.tv_phone));
		// On the phone edit page, tv_phone is the input field, not the profile's text.
		save(edit(R.id.ll_phone), R.id.tv_phone, "13912345678", R.id.save);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		back();
		assertEquals("13912345678", text(R.id.tv_phone));
	}

	@Test
	public void schoolIsSavedAndShownOnTheProfile() throws Exception {
		assertEquals("Demo Middle School", text(R.id.tv_school));
		save(edit(R.id.ll_school), R.id.et_school, "Second Middle School", R.id.save);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		back();
		assertEquals("Second Middle School", text(R.id.tv_school));
	}

	@Test
	public void passwordChangeIsSavedForTheNextLogin() throws Exception {
		fragmentContainer page = edit(R.id.ll_modify_pwd);
		((EditText) page.findViewById(R.id.pwd)).setText(Screens.PWD);
		Screens.tap(page.findViewById(R.id.visible));
		// shown, the new password is still a text field
		assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) page.findViewById(R.id.npwd)).getInputType() & InputType.TYPE_MASK_CLASS);
		save(page, R.id.npwd, "6543", R.id.update_pwd);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The app keeps only the MD5 of the password, so the new one is checked in that form.
		assertEquals(MD5.getMD5("6543"), App.getApplication().getPwdMd5());
	}

	@Test
	public void editsAreCheckedBeforeTheyAreSent() throws Exception {
		// "zhang@example" has no dot after the @ part and fails the email check before anything is
		// sent.
		save(edit(R.id.ll_email), R.id.email, "zhang@example", R.id.save);
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
		// Ten digits, one short of a phone number's eleven, so the phone check fails.
		save(edit(R.id.ll_phone), R.id.tv_phone, "1391234567", R.id.save);
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		fragmentContainer pwd = edit(R.id.ll_modify_pwd);
		((EditText) pwd.findViewById(R.id.pwd)).setText("654321");
		// 654321 is not the current password, so the old-password check fails first.
		save(pwd, R.id.npwd, "6543", R.id.update_pwd);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		((EditText) pwd.findViewById(R.id.pwd)).setText(Screens.PWD);
		// Three characters, one under the four-character minimum that 6543 meets.
		save(pwd, R.id.npwd, "654", R.id.update_pwd);
		assertEquals("密码长度不能少于4位", ShadowToast.getTextOfLatestToast());
		back();
		assertEquals("teacher1@example.com", text(R.id.tv_email));
		assertEquals("13900000001", text(R.id.tv_phone));
		assertEquals(MD5.getMD5(Screens.PWD), App.getApplication().getPwdMd5());
	}

	@Test
	public void failedSavesLeaveTheProfileAsItWas() throws Exception {
		// All three pages are opened while the backend still works; only their saves fail.
		fragmentContainer email = edit(R.id.ll_email), phone = edit(R.id.ll_phone), school = edit(R.id.ll_school);
		Backend.setDown(true);
		save(email, R.id.email, "zhang@example.org", R.id.save);
		save(phone, R.id.tv_phone, "13912345678", R.id.save);
		save(school, R.id.et_school, "Second Middle School", R.id.save);
		// Only the last failure's toast is checked; the profile below shows that none of the three
		// saves took effect.
		assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
		back();
		assertEquals("teacher1@example.com", text(R.id.tv_email));
		assertEquals("13900000001", text(R.id.tv_phone));
		assertEquals("Demo Middle School", text(R.id.tv_school));
	}

	@Test
	public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
		File picture = new File(main.getCacheDir(), "avatar.jpg");
		FileOutputStream out = new FileOutputStream(picture);
		out.write("a picture".getBytes("UTF-8"));
		// A small real file, so the uploaded bytes can be compared below.
		out.close();
		UserTest.pickAvatar(main, picture);
		Screens.settle(); // the upload
		Screens.settle(); // the profile update it then sends
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The picked file must be closed again once the upload is done.
		assertFalse(UserTest.isOpen(picture));
		String url = App.getApplication().getAvatarUrl();
		assertTrue(url, url.startsWith("/userAvatar/"));
		// The upload is fetched back from the file server and must hold the same bytes.
		assertEquals("a picture", Http.getDataFromUrl(BriretixProp.getFile_server() + url));
	}

	@Test
	public void avatarThatCannotBeReadSaysSo() throws Exception {
		UserTest.pickAvatar(main, new File(main.getCacheDir(), "gone.jpg"));
		// A file that does not exist ends in the "modify failed" toast.
		assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logOutAsksFirstThenReturnsToLogin() throws Exception {
		Screens.tap(main.findViewById(R.id.ll_user_exit));
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定要退出登录吗？", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
		Screens.tap(confirm.findViewById(R.id.cancel));
		assertFalse(confirm.isShowing());
		// Cancel only closes the dialog; Main stays.
		assertFalse(main.isFinishing());

		Screens.tap(main.findViewById(R.id.ll_user_exit));
		Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
		assertTrue(main.isFinishing());
		assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Logging out clears the stored password hash as well as returning to Login.
		assertEquals("", App.getApplication().getPwdMd5());
	}
}
