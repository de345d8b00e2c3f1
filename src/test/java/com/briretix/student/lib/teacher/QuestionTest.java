/*
 * Robolectric tests of the teacher's unanswered questions, shown as a deck of cards on Main. setUp
 * builds Main through an ActivityController and keeps it, so backOnMain can pause and resume it as
 * if a child screen had been left. Each test waits for the deck, opens a card's player with
 * openQuestion, then replies or quotes. reply posts an answer the way the recorder would, and the
 * deck only reflects it after backOnMain.
 */
package com.briretix.student.lib.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.briretix.backend.Backend;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.activity.fragmentContainer;
import com.briretix.student.lib.activity.p403player_n;
import com.briretix.student.lib.activity.p403recorder_n;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.util.BriretixProp;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The teacher's unanswered questions: the deck, the player on a question, reply by recording or by quoting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h960dp") // a tall phone, so a whole answer page shows
public class QuestionTest {

	/**
	 * Kept so backOnMain can drive Main's lifecycle; Screens.main would not give it.
	 */
	ActivityController<Main> ctl;

	Main main;

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.login("teacher1");
		ctl = Robolectric.buildActivity(Main.class, new Intent().putExtra("checkUpgraded", true)).setup();
		main = ctl.get();
		// Cards arrive after Main is set up, so no test starts until at least one is shown.
		Screens.idleUntil("question cards", () -> cards().size() > 0);
	}

	/** What the deck's cards show, top to bottom. */
	List<String> cards() {
		// Used both for assertions and as the wait condition for the deck refreshing.
		return Screens.texts(main.findViewById(R.id.dv_qa));
	}

	/** Taps the card of the topic and follows to the player, its page loaded. */
	p403player_n openQuestion(String topic) throws Exception {
		// Taps the card whose text matches the topic.
		Screens.tap(main.findViewById(R.id.dv_qa), topic);
		p403player_n player = Screens.next(main, p403player_n.class);
		WebView web = (WebView) player.findViewById(R.id.activity_main);
		// The shadow WebView never finishes a page by itself, so the callback is invoked by hand.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		// Runs what onPageFinished posted to the main thread before the player is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return player;
	}

	/** Sends a reply detail for the thread as the recorder does when it submits (code 4). */
	static void reply(int threadId) throws Exception {
		TQADetail answer = new TQADetail();
		answer.attachmentType = "1";
		answer.active = 1;
		answer.type = 1;
		// Only threadId changes between calls; it names the question the answer belongs to. The
		// other fields are the same for every reply.
		answer.threadId = threadId;
		answer.downloadUrl = "/qaDir/reply.briretix";
		// Uses the logged-in app's token, so it relies on setUp's login having run.
		Screens.call(4, answer, App.getApplication().getToken());
	}

	/** Back on Main, as when the screen started from it is left. */
	void backOnMain() throws Exception {
		// The resume is what makes Main reload; the tests after a reply wait on the deck only
		// after this.
		ctl.pause().resume();
		Screens.settle();
	}

	@Test
	public void unansweredQuestionsShowAsCardsOldestFirstWithTheirTopic() throws Exception {
		// Thread 2 (Triangle area) comes before thread 3 (Newton's second law).
		assertEquals(Arrays.asList("Triangle area", "Newton's second law"), cards());
		assertEquals(View.GONE, main.findViewById(R.id.tv_no_content).getVisibility());
	}

	@Test
	public void tappingACardPlaysTheQuestionWithReplyAndQuote() throws Exception {
		p403player_n player = openQuestion("Newton's second law");
		WebView web = (WebView) player.findViewById(R.id.activity_main);
		// The play URL is the configured prefix joined to the question's path q3.
		assertEquals(BriretixProp.getPlayUrl() + "/qaDir/q3.briretix", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, player.findViewById(R.id.ll_bt).getVisibility());
		assertEquals("Newton's second law", player.getIntent().getStringExtra(p403player_n.P403_TITLE));
		TQAThreadDetail qa = (TQAThreadDetail) player.getIntent().getSerializableExtra(p403player_n.EXTRA_QA);
		assertEquals(3, qa.getQaThread().getMyid());
	}

	@Test
	public void replyOpensTheRecorderForTheThreadWhoseAnswerTakesItOffTheDeck() throws Exception {
		p403player_n player = openQuestion("Triangle area");
		Screens.tap(player.findViewById(R.id.reply));
		WebView web = (WebView) player.findViewById(R.id.activity_main);
		assertEquals("javascript:player.getPageThumbnail()", shadowOf(web).getLastEvaluatedJavascript());
		// evaluateJavascript gives its result as a JSON value, so the string arrives quoted. The
		// recorder extra below keeps those quotes.
		shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"data:image/png;base64,AAAA\"");
		shadowOf(Looper.getMainLooper()).idle();
		Intent rec = shadowOf(player).getNextStartedActivity();
		assertEquals(p403recorder_n.class.getName(), rec.getComponent().getClassName());
		assertEquals(2, ((TQAThreadDetail) rec.getSerializableExtra(p403recorder_n.EXTRA_QA)).getQaThread().getMyid());
		assertEquals("/qaDir/q2.briretix", rec.getStringExtra(p403player_n.P403_URL));
		assertEquals("\"data:image/png;base64,AAAA\"", rec.getStringExtra(p403recorder_n.EXTRA_THUMBNAIL));
		// The player closes itself once it has handed over to the recorder.
		assertTrue(player.isFinishing());

		// what the recorder then submits for the thread (RecorderTest follows that flow)
		reply(2);
		backOnMain();
		// Two cards before the reply; once thread 2 is answered and Main resumes, one remains.
		Screens.idleUntil("the answered card gone", () -> cards().size() == 1);
		assertEquals(Arrays.asList("Newton's second law"), cards());
	}

	@Test
	public void quotingAnEarlierAnswerAnswersTheThreadWithIt() throws Exception {
		p403player_n player = openQuestion("Triangle area");
		Screens.tap(player.findViewById(R.id.quote));
		fragmentContainer quote = Screens.next(player, fragmentContainer.class);
		ListView list = (ListView) quote.findViewById(R.id.list);
		List<String> rows = Screens.rows(list);
		assertEquals(1, rows.size());
		// The quote picker lists the same single answered thread that AnswerTest sees.
		assertTrue(rows.get(0), rows.get(0).startsWith("Quadratic equation | 提问者：Li Lei | "));
		Screens.tap(Screens.row(list, "Quadratic equation"));
		Screens.tap(quote.findViewById(R.id.select));
		Screens.idleUntil("quote sent", () -> quote.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(quote).getResultCode());
		// The wait dialog shown during the send is gone once the quote has gone through.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		backOnMain();
		Screens.tap(main.findViewById(R.id.nb_answer));
		Screens.idleUntil("answered list", () -> main.findViewById(R.id.list) != null
				&& Screens.rows((ListView) main.findViewById(R.id.list)).size() == 2);
		list = (ListView) main.findViewById(R.id.list);
		assertTrue(Screens.rows(list).get(0).startsWith("Triangle area | "));
		Screens.tap(Screens.row(list, "Triangle area"));
		final ViewPager pager = (ViewPager) main.findViewById(R.id.vp_container);
		// the quoted answer (65 s) under the question (30 s)
		Screens.idleUntil("answer duration", () -> Screens.texts(pager).contains("01:05"));
		List<String> page = Screens.texts(pager);
		// 00:30 is Triangle area's own question length, shown beside the quoted 01:05 answer.
		assertTrue(page.toString(), page.containsAll(Arrays.asList("Triangle area", "00:30")));
	}

	@Test
	public void theWaitForAQuotedAnswerThatDoesNotComeCanBeCancelled() throws Exception {
		p403player_n player = openQuestion("Triangle area");
		Screens.tap(player.findViewById(R.id.quote));
		fragmentContainer quote = Screens.next(player, fragmentContainer.class);
		Screens.tap(Screens.row((ListView) quote.findViewById(R.id.list), "Quadratic equation"));
		// With the backend down, the quote never gets its answer, so the wait dialog stays up.
		Backend.setDown(true);
		Screens.tap(quote.findViewById(R.id.select));
		Screens.settle();
		Dialog wait = ShadowDialog.getLatestDialog();
		// Back on the dialog is the only way out offered while waiting.
		wait.onBackPressed();
		assertFalse(wait.isShowing());
	}

	@Test
	public void withEveryQuestionAnsweredTheDeckShowsNoContent() throws Exception {
		reply(2);
		reply(3);
		backOnMain();
		Screens.idleUntil("empty deck", () -> cards().isEmpty());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_content).getVisibility());
		// With nothing left, the deck view is hidden (GONE) and the no-content text is shown in
		// its place.
		assertEquals(View.GONE, main.findViewById(R.id.dv_qa).getVisibility());
	}

	@Test
	public void quoteNeedsAChosenAnswerAndLeavingWithoutOneReturnsToThePlayer() throws Exception {
		p403player_n player = openQuestion("Triangle area");
		Screens.tap(player.findViewById(R.id.quote));
		ActivityController<fragmentContainer> quote = Robolectric.buildActivity(fragmentContainer.class,
				shadowOf(player).getNextStartedActivity()).setup();
		Screens.settle();
		Screens.tap(quote.get().findViewById(R.id.select));
		// Select with no row chosen opens no wait dialog and does not finish the picker.
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(quote.get().isFinishing());
		quote.get().onBackPressed();
		quote.pause().stop().destroy();
		// Leaving the picker starts the player again for the same question: path q2, thread 2.
		Intent back = shadowOf(quote.get()).getNextStartedActivity();
		assertEquals(p403player_n.class.getName(), back.getComponent().getClassName());
		assertEquals("/qaDir/q2.briretix", back.getStringExtra(p403player_n.P403_URL));
		assertEquals(2, ((TQAThreadDetail) back.getSerializableExtra(p403player_n.EXTRA_QA)).getQaThread().getMyid());
	}
}
