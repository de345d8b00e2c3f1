/*
 * Robolectric tests of push messages delivered while Main shows the tutor tab. push() builds a
 * UMessage with only a type extra and hands it to PushAgent.deliver, as the push service would. A
 * type 2 message refreshes the question list, badges the tutor tab and posts a notification. Types
 * 4 and 7 leave the badge hidden.
 */
package com.briretix.student.lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Push messages while the student's Main is open. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
	}

	/** What the push service does with a message of this type. */
	static void push(Main main, String type) {
		UMessage message = new UMessage();
		message.extra.put("type", type);
		PushAgent.getInstance(main).deliver(message);
	}

	static int badge(Main main, int tab) {
		return main.findViewById(tab).findViewById(R.id.remind).getVisibility();
	}

	@Test
	public void aType2MessageRefreshesTheQaListAndBadgesTheTutorTab() throws Exception {
		Main main = TutorTest.tutorTab("student1");
		final ListView list = TutorTest.qaList(main).getRefreshableView();
		// Before the push, the first question still awaits a reply.
		assertTrue(Screens.rows(list).get(0).endsWith("待回复"));
		// The answer is made on the server first, so the refresh that the push triggers reads the
		// new status.
		TutorTest.teacherAnswers(2);
		push(main, "2");
		Screens.idleUntil("the reply", () -> Screens.rows(list).get(0).endsWith("已回复"));
		assertEquals(View.VISIBLE, badge(main, R.id.nb_tutor));
		// Reads the notification that the app posted under this id and checks its text.
		Notification n = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(6666666);
		assertEquals("您有一条新消息", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void otherMessagesLeaveTheTutorTabAlone() throws Exception {
		Main main = TutorTest.tutorTab("student1");
		push(main, "4");
		push(main, "7");
		// Settles so that any work the two messages queued has run before the badge is read.
		Screens.settle();
		assertEquals(View.GONE, badge(main, R.id.nb_tutor));
	}
}
