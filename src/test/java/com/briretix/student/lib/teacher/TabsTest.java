/*
 * Robolectric tests of the teacher's four-tab bar on Main and of the badge on the questions tab.
 * open taps a tab, waits for a view of that tab's page and lets its loads finish before checking
 * the tab is checked. The first test walks all four tabs, checking that the old page's views leave
 * the hierarchy. The second sends a push through PushAgent and checks that the badge shows and
 * then clears.
 */
package com.briretix.student.lib.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.view.NavigButton;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The teacher's tab bar and its questions badge. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	Main main;

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.login("teacher1");
		main = Screens.main();
	}

	NavigButton tab(int id) {
		// Each tab is a NavigButton, whose getChecked tells which tab is selected.
		return (NavigButton) main.findViewById(id);
	}

	/** Taps the tab and waits for its page. */
	void open(int tab, final int pageView) throws Exception {
		Screens.tap(main.findViewById(tab));
		Screens.idleUntil("page of the tab", () -> main.findViewById(pageView) != null);
		// its loads done (a page's answer among them)
		Screens.settle();
		Screens.settle();
		// Checked after the page's loads so the tab's state is read once switching has finished.
		assertTrue(tab(tab).getChecked());
	}

	@Test
	public void tabsOpenQuestionsAnswersStudentsAndTheProfile() throws Exception {
		// The questions tab is selected and its deck shown right after login.
		assertTrue(tab(R.id.nb_question).getChecked());
		assertNotNull(main.findViewById(R.id.dv_qa));
		open(R.id.nb_answer, R.id.vp_container);
		// Switching tabs removes the previous page's views rather than hiding them, so the deck
		// lookup gives null.
		assertNull(main.findViewById(R.id.dv_qa));
		open(R.id.nb_student, R.id.tv_class);
		open(R.id.nb_user, R.id.user_id);
		assertEquals("teacher1", ((TextView) main.findViewById(R.id.user_id)).getText().toString());
		// Only the current tab stays checked.
		assertFalse(tab(R.id.nb_student).getChecked());
		open(R.id.nb_question, R.id.dv_qa);
		assertNull(main.findViewById(R.id.user_id));
	}

	@Test
	public void aNewQuestionPushShowsTheQuestionsBadgeUntilTheTabIsTapped() throws Exception {
		View badge = tab(R.id.nb_question).findViewById(R.id.remind);
		assertEquals(View.GONE, badge.getVisibility());
		UMessage push = new UMessage();
		// The test name calls a push with type "2" a new question.
		push.extra.put("type", "2");
		PushAgent.getInstance(main).deliver(push);
		Screens.settle();
		assertEquals(View.VISIBLE, badge.getVisibility());
		Screens.tap(main.findViewById(R.id.nb_question));
		// Tapping the tab clears the badge at once, with no settle needed.
		assertEquals(View.GONE, badge.getVisibility());
	}
}
