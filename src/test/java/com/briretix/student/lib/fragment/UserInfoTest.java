/*
 * Robolectric tests for student1's user-info page, reached through UserTest's helpers from the
 * user tab. Each test edits the EditText fields, taps a save button through tapForToast and checks
 * both the toast and what the backend now holds. loginAs reads the backend's state through a fresh
 * login that returns the TStudent. Backend.setDown and Backend.setOrgConfig change how the backend
 * behaves before or during a test. Toasts are matched as literal strings.
 */
package com.briretix.student.lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.briretix.backend.Backend;
import com.briretix.client.DynamicClient;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.fragmentContainer;
import com.briretix.thrift.gen.TDeviceType;
import com.briretix.thrift.gen.TLoginInfo;
import com.briretix.thrift.gen.TStudent;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;
import com.briretix.util.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The student's "user info" page: the profile fields and the password. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
	}

	/** The page as the user tab's "user info" row opens it for student1. */
	static fragmentContainer userInfo() throws Exception {
		// open taps the ll_user_info row and returns the fragmentContainer that the tap starts.
		fragmentContainer page = UserTest.open(UserTest.userTab(), R.id.ll_user_info);
		assertEquals("个人信息", UserTest.title(page));
		return page;
	}

	static EditText field(Activity page, int id) {
		return (EditText) page.findViewById(id);
	}

	/** What the backend answers student1 at a login with this password. */
	static TStudent loginAs(String pwd) throws Exception {
		// Logs in with the given password as the app does, with an MD5 hash and the app's org id,
		// so changes to both the profile and the password show up here.
		return ((TUserTypeReturn) Screens.call(DynamicClient.METHOD_USER_LOGIN, "student1", MD5.getMD5(pwd), TUserType.UNKNOWN,
				new TLoginInfo("1.0.0", "", TDeviceType.ANDROID, "test"), App.getApplication().getOrgId())).getStudent();
	}

	/** Taps the button and answers the toast it brings, or null. */
	static String tapForToast(Activity page, int button) throws Exception {
		// Clears earlier toasts, so a null result means this tap showed none.
		ShadowToast.reset();
		Screens.tap(page.findViewById(button));
		// Settles twice, so work queued during the first pass also runs before the toast is read.
		Screens.settle();
		Screens.settle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void updateInfoSavesTheFields() throws Exception {
		fragmentContainer page = userInfo();
		assertEquals("Li Lei", field(page, R.id.user_name).getText().toString());
		assertEquals("student1@example.com", field(page, R.id.email).getText().toString());
		assertEquals("13800000001", field(page, R.id.phone).getText().toString());
		field(page, R.id.user_name).setText("Li Lei Jr");
		field(page, R.id.email).setText("lilei@example.org");
		field(page, R.id.phone).setText("13911112222");
		field(page, R.id.school).setText("Demo High School");
		assertEquals("修改成功", tapForToast(page, R.id.update_user_info));

		// Reading the profile back through a login shows that all four edited fields reached the
		// backend.
		TStudent saved = loginAs(Screens.PWD);
		assertEquals("Li Lei Jr", saved.getName());
		assertEquals("lilei@example.org", saved.getEmail());
		assertEquals("13911112222", saved.getMobile());
		assertEquals("Demo High School", saved.getSchool());
	}

	/** A failed save keeps the old info, and the page, reopened or turned, shows its form once. */
	@Test
	public void updateInfoThatFailsLeavesTheInfoAsItWas() throws Exception {
		fragmentContainer page = userInfo();
		field(page, R.id.email).setText("lilei@example.org");
		// The backend goes down after the page has loaded, so the form holds the loaded values and
		// only the save fails.
		Backend.setDown(true);
		assertEquals("网络错误，请稍后重试", tapForToast(page, R.id.update_user_info));
		// Builds a new page from the same intent and recreates it as a configuration change does,
		// which would expose a fragment added a second time.
		Activity again = Robolectric.buildActivity(fragmentContainer.class, page.getIntent()).setup().recreate().get();
		// Exactly one child in fl_container means the recreated page holds a single form.
		assertEquals(1, ((ViewGroup) again.findViewById(R.id.fl_container)).getChildCount());
		// The email shows the backend's old value, not the edit that failed to save.
		assertEquals("student1@example.com", field(again, R.id.email).getText().toString());
	}

	@Test
	public void updateInfoRefusesABadEmailABadPhoneAndNoName() throws Exception {
		fragmentContainer page = userInfo();
		// The tap checks email, then phone, then name; each step corrects the previous field, so
		// only one rule fails per tap.
		field(page, R.id.email).setText("lilei@");
		assertEquals("邮箱格式不正确", tapForToast(page, R.id.update_user_info));
		field(page, R.id.email).setText("lilei@example.org");
		// A 10-digit number starting with 2 is refused as a phone number.
		field(page, R.id.phone).setText("2391111222");
		assertEquals("手机号码格式不正确", tapForToast(page, R.id.update_user_info));
		field(page, R.id.phone).setText("13911112222");
		field(page, R.id.user_name).setText("");
		assertEquals("姓名不能为空", tapForToast(page, R.id.update_user_info));
		// None of the refused saves reached the backend, so the original email is still there.
		assertEquals("student1@example.com", loginAs(Screens.PWD).getEmail());
	}

	@Test
	public void updateInfoHidesThePhoneWhenTheOrgDoesNotShowIt() throws Exception {
		// Set before the page opens, because the page is built from the org config that the
		// backend returns.
		Backend.setOrgConfig("show_phone", false);
		fragmentContainer page = userInfo();
		assertEquals(View.GONE, page.findViewById(R.id.phone).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.tv_phone).getVisibility());
	}

	@Test
	public void changePassword() throws Exception {
		fragmentContainer page = userInfo();
		field(page, R.id.origin_pwd).setText(Screens.PWD);
		field(page, R.id.new_pwd).setText("abcd");
		field(page, R.id.reinput_pwd).setText("abcd");
		assertEquals("修改成功", tapForToast(page, R.id.update_pwd));
		// A login with the new password succeeds and returns the same student.
		assertEquals("Li Lei", loginAs("abcd").getName());
	}

	@Test
	public void changePasswordChecksTheFieldsFirst() throws Exception {
		fragmentContainer page = userInfo();
		field(page, R.id.origin_pwd).setText(Screens.PWD);
		field(page, R.id.new_pwd).setText("abcd");
		// With the confirm field empty, the tap shows no toast at all.
		assertNull(tapForToast(page, R.id.update_pwd));
		field(page, R.id.reinput_pwd).setText("abce");
		assertEquals("两次输入的密码不一致", tapForToast(page, R.id.update_pwd));
		field(page, R.id.new_pwd).setText("abc");
		field(page, R.id.reinput_pwd).setText("abc");
		// A three-character password that matches its confirmation is still refused for its
		// length.
		assertEquals("密码长度不能少于4位", tapForToast(page, R.id.update_pwd));
		field(page, R.id.origin_pwd).setText("654321");
		// The wrong old password is reported only once the local checks pass; the login with the
		// original password shows that nothing changed.
		assertEquals("原密码错误", tapForToast(page, R.id.update_pwd));
		assertEquals("Li Lei", loginAs(Screens.PWD).getName());
	}
}
