/*
 * Robolectric tests drive the student app's tutor tab against the backend that setUp prepares
 * before every test. tutorTab logs in through Screens, opens Main, taps the tutor tab and waits
 * until the Q&A list has rows or shows its empty-state view. askScreen builds on tutorTab to reach
 * the ask activity with its class list loaded. teacherAnswers and threadStatus talk to the backend
 * directly through Screens.call, so a test can change server state between screen actions and then
 * check what the screens wrote back. Dialog text is read from the latest dialog that ShadowDialog
 * tracks.
 */
package com.briretix.student.lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briretix.client.DynamicClient;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.activity.ask;
import com.briretix.student.lib.activity.p403player_n;
import com.briretix.student.lib.activity.p403recorder_n;
import com.briretix.student.lib.activity.qaDetail;
import com.briretix.thrift.gen.TDeviceType;
import com.briretix.thrift.gen.TGroup;
import com.briretix.thrift.gen.TLoginInfo;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.thrift.gen.TUserType;
import com.briretix.thrift.gen.TUserTypeReturn;
import com.briretix.util.MD5;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The student's tutor tab: the Q&A list, a thread's detail and asking a question. */
@RunWith(RobolectricTestRunner.class)
public class TutorTest {

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each test starts from the fixture users, threads and classes
		// that Screens.backend sets up.
		Screens.backend();
	}

	/** Main as Login leaves it, with the tutor tab tapped and its list loaded. */
	static Main tutorTab(String user) throws Exception {
		Screens.login(user);
		Main main = Screens.main();
		Screens.tap(main.findViewById(R.id.nb_tutor));
		// The list view is looked up once, and the lambda below reads it again on every poll.
		final ListView list = qaList(main).getRefreshableView();
		// Waits on either condition because a user with no questions never gets rows, so only the
		// tv_no_content view can end the wait for that user.
		Screens.idleUntil("Q&A list", () -> Screens.rows(list).size() > 0
				|| main.findViewById(R.id.tv_no_content).getVisibility() == View.VISIBLE);
		return main;
	}

	static PullToRefreshListView qaList(Main main) {
		return (PullToRefreshListView) main.findViewById(R.id.lv_qa);
	}

	/** What the teacher's app does when teacher1 answers a thread. */
	public static void teacherAnswers(int threadId) throws Exception {
		// Logs in as teacher1 with the shared test password, hashed by MD5 as the app does, to get
		// the teacher's access token.
		TUserTypeReturn teacher = (TUserTypeReturn) Screens.call(DynamicClient.METHOD_USER_LOGIN, "teacher1", MD5.getMD5(Screens.PWD), TUserType.UNKNOWN,
				new TLoginInfo("1.0.0", "", TDeviceType.ANDROID, "test"), App.getApplication().getOrgId());
		// The numeric and string fields are passed as they stand; only the thread id varies
		// between callers.
		TQADetail answer = new TQADetail().setThreadId(threadId).setType(1).setAttachmentType("1").setActive(1)
				.setThumbnailUrl("/qaDir/a2.png").setDownloadUrl("/qaDir/a2.briretix");
		// Sends the answer with method index 4 under the teacher's token, and ignores the returned
		// value.
		Screens.call(4, answer, teacher.getTeacher().getAccess_token());
	}

	@Test
	public void qaListShowsThreadsAndPullToRefreshBringsAReply() throws Exception {
		Main main = tutorTab("student1");
		List<String> rows = Screens.rows(qaList(main).getRefreshableView());
		// student1's fixture has two threads, and the unanswered one comes first.
		assertEquals(2, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("Triangle area | Zhang San") && rows.get(0).endsWith("待回复"));
		assertTrue(rows.get(1), rows.get(1).startsWith("Quadratic equation | Zhang San") && rows.get(1).endsWith("已回复"));

		// Thread 2 is the thread shown in the first row; it was unanswered until this call.
		teacherAnswers(2);
		Screens.pullDown(qaList(main));
		// Checked right after the pull and before any idling, so the list must already be
		// refreshing; the later check at the end shows that it stops once the reload is done.
		assertTrue(qaList(main).isRefreshing());
		final ListView list = qaList(main).getRefreshableView();
		// Polls until the first row carries the answered status that the reply produces.
		Screens.idleUntil("the reply", () -> Screens.rows(list).get(0).endsWith("已回复"));
		assertTrue(Screens.rows(list).get(0).startsWith("Triangle area"));
		// The reply changes only the status, so the row count stays at 2 and the same topic stays
		// first.
		assertEquals(2, Screens.rows(list).size());
		assertFalse(qaList(main).isRefreshing());
	}

	@Test
	public void qaListSaysSoWhenThereIsNoQuestion() throws Exception {
		Main main = tutorTab("student3");
		// student3 has no threads, so the empty-state view shows and the list has no rows.
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_content).getVisibility());
		assertEquals(0, Screens.rows(qaList(main).getRefreshableView()).size());
	}

	/** Whether the row of the Q&A list that shows topic has its new-reply dot. */
	static boolean newReplyDot(Main main, String topic) {
		// Screens.row finds the row by its topic text, and the dot is that row's iv_qa_news view.
		return Screens.row(qaList(main).getRefreshableView(), topic).findViewById(R.id.iv_qa_news).getVisibility() == View.VISIBLE;
	}

	@Test
	public void qaDetailShowsTheThreadAndMarksTheAnswerRead() throws Exception {
		final Main main = tutorTab("student1");
		// Thread 1 starts out with an answer that the student has not read.
		assertTrue(newReplyDot(main, "Quadratic equation"));
		Screens.tap(Screens.row(qaList(main).getRefreshableView(), "Quadratic equation"));
		final qaDetail detail = Screens.next(main, qaDetail.class);
		assertEquals("Quadratic equation", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		final ListView list = ((PullToRefreshListView) detail.findViewById(R.id.lv_qa_detail)).getRefreshableView();
		// Waits for two detail rows: the question and its one answer.
		Screens.idleUntil("details", () -> Screens.rows(list).size() == 2);
		// newest first, as the backend answers them
		assertEquals(Arrays.asList("Zhang San | 2026-11-20 21:00", "Li Lei | 2026-11-20 19:00"), Screens.rows(list));
		// Opening an answered thread's detail writes a new status to the backend; the test expects
		// the value 5.
		assertEquals(5, threadStatus(1));

		// Tapping the answer row starts the player with the answer's download path in the extra
		// "p403url".
		Screens.tap(Screens.row(list, "Zhang San"));
		Intent player = shadowOf(detail).getNextStartedActivity();
		assertEquals(p403player_n.class.getName(), player.getComponent().getClassName());
		assertEquals("/qaDir/a1.briretix", player.getStringExtra("p403url"));

		// the list, pulled again, has the thread read: its dot is gone
		Screens.pullDown(qaList(main));
		// The dot goes away only after the list is reloaded from the backend, which is why the
		// list is pulled again first.
		Screens.idleUntil("the thread read", () -> !newReplyDot(main, "Quadratic equation"));
	}

	@Test
	public void qaDetailLeavesAnUnansweredThreadAsItIs() throws Exception {
		Main main = tutorTab("student1");
		Screens.tap(Screens.row(qaList(main).getRefreshableView(), "Triangle area"));
		Screens.next(main, qaDetail.class);
		// Settles before the check, so a status write started by the detail screen would already
		// have reached the backend; 0 shows nothing was written.
		Screens.settle();
		assertEquals(0, threadStatus(2));
	}

	/** The status of student1's thread as the backend has it now. */
	static int threadStatus(int threadId) throws Exception {
		// Settles first so that writes the app has queued reach the backend before it is read.
		Screens.settle();
		@SuppressWarnings("unchecked")
		List<TQAThreadDetail> threads = (List<TQAThreadDetail>) Screens.call(0, "2100-01-01 00:00:00 +0800", -10, App.getApplication().getToken());
		for (TQAThreadDetail t : threads) {
			if (t.getQaThread().getMyid() == threadId) {
				return t.getQaThread().getStatus();
			}
		}
		// A missing thread fails the test instead of yielding a default status.
		throw new AssertionError("no thread " + threadId);
	}

	/** ask, opened from the tutor tab, with its class list loaded. */
	static ask askScreen(String user) throws Exception {
		Main main = tutorTab(user);
		Screens.tap(main.findViewById(R.id.tv_ask));
		final ask ask = Screens.next(main, ask.class);
		// The ask activity fills lv_class asynchronously, so the helper waits for at least one
		// row.
		Screens.idleUntil("classes", () -> Screens.rows((ListView) ask.findViewById(R.id.lv_class)).size() > 0);
		return ask;
	}

	@Test
	public void askStartsTheRecorderWithTheChosenClass() throws Exception {
		ask ask = askScreen("student2");
		ListView classes = (ListView) ask.findViewById(R.id.lv_class);
		assertEquals(Arrays.asList("Math Grade 8", "Physics Grade 8"), Screens.rows(classes));
		((EditText) ask.findViewById(R.id.et_title)).setText("Friction");
		// Picks the second class, so the extras must reflect this tap rather than the first row.
		Screens.tap(Screens.row(classes, "Physics Grade 8"));
		Screens.tap(ask.findViewById(R.id.next));

		Intent recorder = shadowOf(ask).getNextStartedActivity();
		assertEquals(p403recorder_n.class.getName(), recorder.getComponent().getClassName());
		// The chosen class is group 2; both the serialized TGroup and extra_myid carry that id.
		assertEquals(2, ((TGroup) recorder.getSerializableExtra("extra_group")).getMyid());
		assertEquals(2, recorder.getIntExtra("extra_myid", -1));
		assertEquals("Friction", recorder.getStringExtra("extra_topic"));
		// ask finishes itself once the recorder has started.
		assertTrue(ask.isFinishing());
	}

	@Test
	public void askNextIgnoresTapsWithoutATitle() throws Exception {
		ask ask = askScreen("student2");
		// The first tap comes with the title never set; setting and then clearing it checks that
		// an emptied field is treated the same way.
		Screens.tap(ask.findViewById(R.id.next));
		EditText title = (EditText) ask.findViewById(R.id.et_title);
		title.setText("Friction");
		title.setText("");
		Screens.tap(ask.findViewById(R.id.next));
		// Neither tap started an activity or finished ask.
		assertNull(shadowOf(ask).getNextStartedActivity());
		assertFalse(ask.isFinishing());
	}

	/** student3's classes: Chemistry has used its total quota, Biology today's; History allows no questions. */
	@Test
	public void askKeepsToTheQuotas() throws Exception {
		ask ask = askScreen("student3");
		ListView classes = (ListView) ask.findViewById(R.id.lv_class);
		// The class that allows no questions is left out of the list, leaving two rows.
		assertEquals(Arrays.asList("Chemistry Grade 8", "Biology Grade 8"), Screens.rows(classes));
		((EditText) ask.findViewById(R.id.et_title)).setText("Acids");

		// With no row tapped, the dialog shows the total-quota message that belongs to Chemistry,
		// the first row, so the first class counts as chosen.
		Screens.tap(ask.findViewById(R.id.next));
		assertEquals(ask.getString(R.string.dialog_content_exceed_quota_class), dialogContent());
		// Dismissing this dialog means the next dialogContent call can only pass if a new dialog
		// is showing.
		ShadowDialog.getLatestDialog().dismiss();

		Screens.tap(Screens.row(classes, "Biology Grade 8"));
		Screens.tap(ask.findViewById(R.id.next));
		assertEquals(ask.getString(R.string.dialog_content_exceed_quota_today), dialogContent());
		// Neither quota refusal started the recorder.
		assertNull(shadowOf(ask).getNextStartedActivity());
	}

	static String dialogContent() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Asserting that it shows makes a dismissed or never-opened dialog fail the test instead
		// of returning stale text.
		assertTrue(dialog.isShowing());
		return ((TextView) dialog.findViewById(R.id.content)).getText().toString();
	}
}
