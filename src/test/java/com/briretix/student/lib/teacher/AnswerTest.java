/*
 * Robolectric tests of the teacher's answered-threads tab on Main, on a tall h960dp screen. setUp
 * prepares the backend, logs in as teacher1 and opens Main afresh for every test. openFirstPage
 * taps the answered tab, waits for its list, opens the only thread and waits until the pager shows
 * the answer. Each test starts from that page and goes on to the list, the two players, or an
 * empty list sent by broadcast.
 */
package com.briretix.student.lib.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.activity.p403player_n;
import com.briretix.student.lib.service.DataService;
import com.briretix.thrift.gen.TQAThreadDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The teacher's answered threads: the list and the pager of question and answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h960dp") // a tall phone, so a whole answer page shows
public class AnswerTest {

	/**
	 * The Main activity that setUp opens; every view lookup in these tests goes through it.
	 */
	Main main;

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.login("teacher1");
		main = Screens.main();
	}

	/** Opens the answered tab and its first thread's page, once its answer has come. */
	ViewPager openFirstPage() throws Exception {
		Screens.tap(main.findViewById(R.id.nb_answer));
		// The null check comes first because the list view only exists once the answered tab's
		// page is in place; casting before that would fail.
		Screens.idleUntil("answered list", () -> main.findViewById(R.id.list) != null
				&& Screens.rows((ListView) main.findViewById(R.id.list)).size() > 0);
		ListView list = (ListView) main.findViewById(R.id.list);
		List<String> rows = Screens.rows(list);
		// The teacher1 data holds exactly one answered thread. Only the start of the row is
		// checked, so the rest after the asker may vary.
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("Quadratic equation | 提问者：Li Lei | "));
		Screens.tap(Screens.row(list, "Quadratic equation"));
		final ViewPager pager = (ViewPager) main.findViewById(R.id.vp_container);
		assertEquals(View.VISIBLE, pager.getVisibility());
		// The page is built before its answer arrives, so the test waits for "01:05", the answer's
		// 65 s formatted as minutes:seconds.
		Screens.idleUntil("the answer", () -> Screens.texts(pager).contains("01:05"));
		return pager;
	}

	@Test
	public void answeredThreadsListAndPagerShowQuestionAndAnswer() throws Exception {
		ViewPager pager = openFirstPage();
		List<String> page = Screens.texts(pager);
		// 00:42 is the question's length and 01:05 the answer's; both must be on the one page,
		// which is why the screen is tall.
		assertTrue(page.toString(), page.containsAll(Arrays.asList("Quadratic equation", "Li Lei", "00:42", "01:05")));
		Screens.tap(main.findViewById(R.id.answer_list));
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_list).getVisibility());
		// Going back to the list hides the pager (GONE) rather than leaving it on top.
		assertEquals(View.GONE, pager.getVisibility());
	}

	@Test
	public void thumbnailsOfAnAnsweredPagePlayTheQuestionAndTheAnswer() throws Exception {
		ViewPager pager = openFirstPage();
		Screens.tap(pager.findViewById(R.id.iv_thumbnail_q));
		// Taking the question's intent here consumes it, so the answer thumbnail's start is read
		// on its own below.
		Intent question = shadowOf(main).getNextStartedActivity();
		assertEquals("/qaDir/q1.briretix", question.getStringExtra(p403player_n.P403_URL));
		Screens.tap(pager.findViewById(R.id.iv_thumbnail_a));
		p403player_n player = Screens.next(main, p403player_n.class);
		assertEquals("/qaDir/a1.briretix", player.getIntent().getStringExtra(p403player_n.P403_URL));
		assertEquals("Quadratic equation", player.getIntent().getStringExtra(p403player_n.P403_TITLE));
		WebView web = (WebView) player.findViewById(R.id.activity_main);
		// Robolectric's WebView loads nothing, so the test fires onPageFinished itself to run what
		// the player does once its page is ready.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		Screens.settle();
		// no reply or quote on an answered thread
		assertEquals(View.GONE, player.findViewById(R.id.ll_bt).getVisibility());
	}

	@Test
	public void anEmptyListAfterAFullOneEmptiesTheListAndThePager() throws Exception {
		ViewPager pager = openFirstPage();
		// a device hands the receiver a copy of the list
		main.sendBroadcast(new Intent(DataService.ACTION_THREADDETAILA).putExtra("data", new ArrayList<TQAThreadDetail>()));
		Screens.settle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_content).getVisibility());
		assertEquals(0, Screens.rows((ListView) main.findViewById(R.id.list)).size());
		// No child views are left in the pager, so the pages went with the rows.
		assertEquals(0, pager.getChildCount());
	}
}
