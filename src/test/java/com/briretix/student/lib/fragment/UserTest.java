/*
 * Robolectric tests for Main's user tab and the pages its rows open in fragmentContainer, run on a
 * phone-sized screen. userTab logs in student1 and taps the tab, open taps a row and returns the
 * page it starts, and messages opens the message page and waits for rows. Tests read rendered rows
 * through Screens, identify icons by the drawable resource they were created from, and drive menus
 * through ShadowAlertDialog. Avatar tests pick a picture through the gallery result, compare the
 * bytes on the file server with the file, and use isOpen, which reads /proc/self/fd, to check that
 * the app closed the file.
 */
package com.briretix.student.lib.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briretix.backend.Backend;
import com.briretix.client.DynamicClient;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.activity.fragmentContainer;
import com.briretix.thrift.gen.TDeviceType;
import com.briretix.thrift.gen.TLoginInfo;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;
import com.briretix.util.BriretixProp;
import com.briretix.util.MD5;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's user tab: avatar, messages, classes, about and privacy. */
@RunWith(RobolectricTestRunner.class)
// a phone's screen: the tab's rows do not scroll
@Config(qualifiers = "w360dp-h640dp")
public class UserTest {

	@Before
	public void setUp() throws Exception {
		// Each test starts from the backend fixture, including student1's three unread messages.
		Screens.backend();
	}

	/** Main as Login leaves it for student1, with the user tab tapped. */
	static Main userTab() throws Exception {
		Screens.login("student1");
		Main main = Screens.main();
		Screens.tap(main.findViewById(R.id.nb_user));
		return main;
	}

	/** The page a row of the user tab opens. */
	static fragmentContainer open(Main main, int row) throws Exception {
		Screens.tap(main.findViewById(row));
		return Screens.next(main, fragmentContainer.class);
	}

	static String title(Activity page) {
		return ((TextView) page.findViewById(R.id.title)).getText().toString();
	}

	static ListView messages(Main main) throws Exception {
		fragmentContainer page = open(main, R.id.ll_msg);
		assertEquals("消息", title(page));
		final ListView list = (ListView) page.findViewById(R.id.list);
		Screens.idleUntil("messages", () -> Screens.rows(list).size() > 0);
		return list;
	}

	/** For each message row, whether it is marked unread. */
	static List<Boolean> unread(ListView list) {
		List<Boolean> marks = new ArrayList<>();
		// Builds each row without a view to reuse; rows whose container_content is hidden are day
		// headers and are skipped, so the result has one entry per message.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row.findViewById(R.id.container_content).getVisibility() == View.VISIBLE) {
				ImageView status = (ImageView) row.findViewById(R.id.status);
				// A message counts as unread when its status image was created from
				// R.drawable.new_msg.
				marks.add(shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.new_msg);
			}
		}
		return marks;
	}

	@Test
	public void messagesShowNewestFirstUnderTheirDaysWithUnreadMarks() throws Exception {
		ListView list = messages(userTab());
		// Rows alternate between a day header and that day's message: three headers and three
		// messages make the 6 rows that a later test counts.
		assertEquals(Arrays.asList("12-02", "Zhang San | 16:00 | Well done on the quiz!",
				"12-01", "Briretix Demo School | 09:00 | The school is closed on Friday.",
				"11-30", "Zhang San | 17:00 | Homework for Monday is on page 12."), Screens.rows(list));
		assertEquals(Arrays.asList(true, true, true), unread(list));
	}

	@Test
	public void messagesSeenOnceAreReadTheNextTime() throws Exception {
		Main main = userTab();
		messages(main);
		ListView again = messages(main);
		// Opening the page the first time marks all three messages read, so the second opening
		// shows none as unread.
		assertEquals(Arrays.asList(false, false, false), unread(again));
	}

	/** Long-presses the message row that shows text and picks Delete. */
	static void delete(final ListView list, String text) throws Exception {
		// The delete reloads the list asynchronously, so the helper records the row count and
		// waits for it to drop.
		final int before = Screens.rows(list).size();
		Screens.longPress(Screens.row(list, text));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// The long-press menu must offer delete as item 0, which is the item clicked next.
		assertEquals("删除", shadowOf(menu).getItems()[0].toString());
		shadowOf(menu).clickOnItem(0);
		Screens.idleUntil("the reload", () -> Screens.rows(list).size() < before);
	}

	@Test
	public void deleteAMessage() throws Exception {
		ListView list = messages(userTab());
		delete(list, "Well done on the quiz!");
		// Deleting the only message of a day also drops that day's header, so 6 rows become 4.
		assertEquals(Arrays.asList("12-01", "Briretix Demo School | 09:00 | The school is closed on Friday.",
				"11-30", "Zhang San | 17:00 | Homework for Monday is on page 12."), Screens.rows(list));
	}

	@Test
	public void deletingTheLastMessageEmptiesTheList() throws Exception {
		ListView list = messages(userTab());
		delete(list, "Well done on the quiz!");
		delete(list, "The school is closed on Friday.");
		delete(list, "Homework for Monday is on page 12.");
		// The last deletion takes the last header with it, leaving no rows at all.
		assertEquals(0, Screens.rows(list).size());
	}

	@Test
	public void aFailedDeleteSaysSoAndKeepsTheMessage() throws Exception {
		ListView list = messages(userTab());
		Backend.setDown(true);
		Screens.longPress(Screens.row(list, "Well done on the quiz!"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Screens.idleUntil("the error", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(list.getContext().getString(R.string.dialog_content_network_err), ShadowToast.getTextOfLatestToast());
		// Still 6 rows: three headers and three messages, as before the failed delete.
		assertEquals(6, Screens.rows(list).size());
	}

	@Test
	public void myClassesShowTheClassAndItsQuotasWhenTapped() throws Exception {
		fragmentContainer page = open(userTab(), R.id.ll_class);
		assertEquals("我的班级", title(page));
		final ListView list = (ListView) page.findViewById(R.id.list);
		Screens.idleUntil("classes", () -> Screens.rows(list).size() > 0);
		// student1 belongs to a single class, whose row shows the name, teacher and term.
		assertEquals(Arrays.asList("Math Grade 8 | Zhang San | 2026-09-01-2027-07-01"), Screens.rows(list));

		View row = Screens.row(list, "Math Grade 8");
		Screens.tap(row);
		// After the tap, the row's texts include the class description and its quota line with
		// today's and total counts.
		List<String> shown = Screens.texts(row);
		assertTrue(shown.toString(), shown.contains("Algebra and geometry"));
		assertTrue(shown.toString(), shown.contains("每天可提问5次，今天已提问0次；共可提问100次，已提问3次"));
	}

	@Test
	public void anOpenedClassRowReusedForAnotherClassShowsItClosed() throws Exception {
		Screens.login("student2");
		Main main = Screens.main();
		Screens.tap(main.findViewById(R.id.nb_user));
		final ListView list = (ListView) open(main, R.id.ll_class).findViewById(R.id.list);
		Screens.idleUntil("classes", () -> Screens.rows(list).size() == 2);
		View row = Screens.row(list, "Math Grade 8");
		Screens.tap(row);
		// the list hands the row's view to the other class, as a scroll does
		row = list.getAdapter().getView(1, row, list);
		assertEquals(View.GONE, row.findViewById(R.id.ll_detail).getVisibility());
		assertEquals(R.drawable.arrow_right, shadowOf(((ImageView) row.findViewById(R.id.detail)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aboutShowsItsPageWithTheAppVersion() throws Exception {
		fragmentContainer page = open(userTab(), R.id.ll_user_about);
		assertEquals("关于我们", title(page));
		WebView web = (WebView) page.findViewById(R.id.activity_main);
		// The about page first loads its asset HTML.
		assertEquals("file:///android_asset/about.html", shadowOf(web).getLastLoadedUrl());
		// the page has loaded
		shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/about.html");
		Screens.settle();
		assertEquals("javascript:setVersion('" + BriretixProp.getApp_ver() + "')", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void privacyShowsItsPage() throws Exception {
		fragmentContainer page = open(userTab(), R.id.ll_user_privacy);
		assertEquals("隐私政策", title(page));
		assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) page.findViewById(R.id.wv_page)).getLastLoadedUrl());
	}

	@Test
	public void changeAvatarFromTheGallery() throws Exception {
		Main main = userTab();
		File picture = new File(main.getCacheDir(), "me.png");
		// A 3x5 picture, whose size identifies it later in the avatar ImageView.
		ImageIO.write(new BufferedImage(3, 5, BufferedImage.TYPE_INT_RGB), "png", picture);
		pickAvatar(main, picture);
		Screens.idleUntil("the update", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the upload the app no longer holds the picture file open.
		assertFalse(isOpen(picture));

		// the backend keeps the picture and the profile names it
		TUserTypeReturn again = (TUserTypeReturn) Screens.call(DynamicClient.METHOD_USER_LOGIN, "student1", MD5.getMD5(Screens.PWD), TUserType.UNKNOWN,
				new TLoginInfo("1.0.0", "", TDeviceType.ANDROID, "test"), App.getApplication().getOrgId());
		String url = again.getStudent().getAvatarUrl();
		assertTrue(url, url.startsWith("/userAvatar/"));
		// Fetches the stored picture from the file server's base plus the returned path; its bytes
		// must equal the picked file.
		try (InputStream in = new URL(BriretixProp.getFile_server() + url).openStream()) {
			assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
		}
		final ImageView avatar = (ImageView) main.findViewById(R.id.user_img);
		// Waits until the avatar's drawable is a 3x5 bitmap, which can only be the uploaded
		// picture.
		Screens.idleUntil("the new avatar", () -> avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 3
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap().getHeight() == 5);
	}

	@Test
	public void changeAvatarWithoutACameraAppSaysSo() throws Exception {
		Main main = userTab();
		// With checkActivities on, starting an intent that no activity handles fails, so choosing
		// the camera must end in the err_open_camera toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Screens.tap(main.findViewById(R.id.user_img));
		// Item 1 of the avatar menu is the camera; pickAvatar uses item 0, the gallery.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Screens.settle();
		assertEquals(main.getString(R.string.err_open_camera), ShadowToast.getTextOfLatestToast());
	}

	/** Taps the avatar, chooses the gallery and hands it the picture. */
	public static void pickAvatar(Activity a, File picture) {
		Screens.tap(a.findViewById(R.id.user_img));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The gallery must be started for a result with ACTION_GET_CONTENT; the file URI then
		// comes back as a RESULT_OK result.
		Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	/** Whether this process holds the file open. */
	public static boolean isOpen(File f) throws Exception {
		// Compares canonical paths, because the /proc links resolve to canonical names.
		Path p = f.getCanonicalFile().toPath();
		// Each entry in /proc/self/fd is a link to what one open descriptor refers to, which
		// limits this check to Linux.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				if (Files.readSymbolicLink(fd.toPath()).equals(p)) {
					return true;
				}
			} catch (Exception e) {
				// closed meanwhile
			}
		}
		return false;
	}

	@Test
	public void aPictureThatCannotBeReadSaysSo() throws Exception {
		Main main = userTab();
		// The picked file was never created, so reading it fails.
		pickAvatar(main, new File(main.getCacheDir(), "gone.png"));
		// Read with no idling, so the failure toast must come straight from handling the result.
		assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theUserTabOpenedAgainHoldsOnePartWithItsReceiver() throws Exception {
		Main main = userTab();
		Screens.tap(main.findViewById(R.id.nb_tutor));
		Screens.tap(main.findViewById(R.id.nb_user));
		Screens.settle();
		// Exactly one receiver for ACTION_SHOW_NEWS_MSG shows that showing the tab again does not
		// register a second one, and the tab's rows are still visible.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication())
				.getReceiversForIntent(new Intent(userFragmentS.ACTION_SHOW_NEWS_MSG)).size());
		assertTrue(main.findViewById(R.id.ll_msg).isShown());
	}

	@Test
	public void aStudentsNameEditedOnTheSharedProfileIsSaved() throws Exception {
		Main main = userTab();
		// Puts userFragmentHT in place of the user tab, so its edit flow runs under the student
		// login.
		main.getFragmentManager().beginTransaction().replace(R.id.fl_main, new userFragmentHT()).commit();
		Screens.settle();
		Screens.tap(main.findViewById(R.id.ib_edit));
		EditText name = (EditText) main.findViewById(R.id.user_name);
		name.setText("Li Ming");
		// The done action on the name field is what saves the edit.
		name.onEditorAction(EditorInfo.IME_ACTION_DONE);
		Screens.settle();
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// A fresh login returns the new name, so the edit reached the backend.
		assertEquals("Li Ming", Screens.login("student1").getName());
	}
}
