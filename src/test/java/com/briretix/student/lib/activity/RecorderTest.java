/*
 * Drives the question and reply recorders through whole flows under Robolectric, where no
 * JavaScript runs. open() loads the page and plays beginRecord through the bridge object
 * registered as "p403". js() checks the last script the recorder evaluated and answers its
 * callback. submit() or toCreateP403(), followed by createP403(), then makes the packaging calls
 * the page would make. The fields rec, web, p403 and pkg are shared: open() sets them, either
 * directly or through question() or reply(), and the helpers need that done first. Uploaded
 * threads are read back from the Q&A list and the file server, so the package the recorder sent
 * can be checked.
 */
package com.briretix.student.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.briretix.backend.Backend;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.thrift.gen.TGroup;
import com.briretix.thrift.gen.TQADetail;
import com.briretix.thrift.gen.TQAThread;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.util.BriretixProp;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Recording a question (J28) and a reply (J43) in p403recorder_n (and p403recorder), and the players'
 * file bridge. Robolectric runs no JavaScript: the test taps the screen as the user does, answers the
 * scripts the Java side evaluates where it waits for a value, and makes the p403 bridge calls that
 * index_r.html makes, on the object the screen registers, with real files.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

	/** A 2x2 JPEG, base64, as player.getThumbnail() answers it (without the data: prefix) */
	static final String JPEG = image("jpg");

	/**
	 * The recorder under test, set by open() and read by every helper; it stays null in tests that
	 * never open one.
	 */
	p403recorder_n rec;
	/**
	 * Shadow of the recorder's WebView: js() reads the last evaluated script from it and answers
	 * that script's callback.
	 */
	ShadowWebView web;
	/** the bridge object the recorder registers as "p403" */
	p403recorder_n p403;
	/** the package folder the page makes under the path given to beginRecord */
	String pkg;

	@Before
	public void setUp() throws Exception {
		// Each test only starts the backend here; the login is left to the test because the role
		// (student2 or teacher1) differs between tests.
		Screens.backend();
	}

	@Test
	public void studentAsksAQuestionByRecordingAndSeesItInTheQAList() throws Exception {
		Screens.login("student2");
		ActivityController<Main> mc = Robolectric.buildActivity(Main.class, new Intent().putExtra("checkUpgraded", true)).setup();
		Main main = mc.get();
		main.findViewById(R.id.nb_tutor).performClick();
		// The list starts with one row, so two rows after the submit means the new question
		// arrived.
		Screens.idleUntil("Q&A list", () -> topics(main).size() == 1);
		main.findViewById(R.id.tv_ask).performClick();
		// Main goes to the background as launching ask would; restart().resume() below brings it
		// back to the front before the test waits for the second row.
		mc.pause().stop();
		ask ask = choose(Screens.next(main, ask.class), "Falling bodies");
		// "null" is passed as a script literal: a new question has no picture of a question to
		// copy onto the board.
		open(Screens.next(ask, p403recorder_n.class), "black", "null");

		rec.findViewById(R.id.bt_record).performClick();
		// startRecord hands no value back, so only the script text is checked; the bridge call
		// then reports the recording as started.
		js("javascript:player.startRecord();", null);
		assertTrue(p403.startRecord());
		// Marks the board as drawn on, so the submit below goes straight to the upload instead of
		// the confirmation shown in submittingWithNothingDrawnAsksFirst.
		p403.contentChange(); // a stroke drawn
		shadowOf(Looper.getMainLooper()).idle();
		// One second of idle time lets the recorder poll getRecordTime; the JSON string "00:01"
		// reaches the hint without its quotes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		js("javascript:player.getRecordTime()", "\"00:01\"");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("00:01", ((TextView) rec.findViewById(R.id.record_hint)).getText().toString());
		rec.findViewById(R.id.bt_record).performClick();
		js("javascript:player.stopRecord();", null);
		p403.stopRecord();
		shadowOf(Looper.getMainLooper()).idle();
		submit();

		mc.restart().resume();
		Screens.idleUntil("the new question in the list", () -> topics(main).size() == 2);
		assertEquals(main.getString(R.string.qa_not_replied), topics(main).get("Falling bodies"));
		TQAThreadDetail qa = openThread(main, "Falling bodies");
		assertEquals(2, qa.getQaThread().getGroupId());
		// submit() answers the length with 1.52 seconds, and the thread stores 1: the fraction is
		// dropped, not rounded up to 2.
		assertEquals(1, qa.getQaDetail().getDuration());
		// The thumbnail the server keeps matches the JPEG answered to getThumbnail, byte for byte
		// once re-encoded in base64.
		assertEquals(JPEG, Base64.getEncoder().encodeToString(fetch(qa.getQaDetail().getThumbnailUrl())));
		Map<String, byte[]> zip = unzip(fetch(qa.getQaDetail().getDownloadUrl()));
		// pkg is the QA path plus "r1", so the zip's entries sit under "r1/".
		String root = new File(pkg).getName() + "/";
		// info.plist names the thumbnail file, so its entry is looked up through that name instead
		// of a fixed one.
		String thumbnail = new JSONObject(new String(zip.get(root + "info.plist"), "UTF-8")).getString("thumbnail");
		assertEquals(JPEG, Base64.getEncoder().encodeToString(zip.get(root + "Resources/" + thumbnail)));
		assertTrue(zip.get(root + "Resources/voice.mp3").length > 0);
	}

	@Test
	public void teacherRepliesToAQuestionAndTheThreadShowsAnswered() throws Exception {
		Screens.login("teacher1");
		// The reply recorder opens with the question's picture already copied onto the board, and
		// a stroke is then marked so the submit needs no confirmation.
		reply();
		p403.contentChange(); // a stroke drawn
		submit();

		Main main = Robolectric.buildActivity(Main.class, new Intent().putExtra("checkUpgraded", true)).setup().get();
		main.findViewById(R.id.nb_answer).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView answered = (ListView) main.findViewById(R.id.list);
		// The answer tab's list must reach two rows; the replied thread's topic has to be among
		// them.
		Screens.idleUntil("answered threads", () -> answered.getAdapter().getCount() == 2);
		assertTrue(rows(answered.getAdapter(), answered, R.id.title).containsKey("Triangle area"));
	}

	@Test
	public void submittingWithNothingDrawnAsksFirst() throws Exception {
		Screens.login("student2");
		question();
		rec.findViewById(R.id.bt_ask).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals(rec.getString(R.string.dialog_content_commit), ((TextView) confirm.findViewById(R.id.content)).getText().toString());
		confirm.findViewById(R.id.cancel).performClick();
		assertFalse(confirm.isShowing());
		// After Cancel the recorder must not have gone on to ask the page for the voice length.
		assertNotEquals("javascript:player.getRecordLength();", web.getLastEvaluatedJavascript());

		rec.findViewById(R.id.bt_ask).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// After OK it does ask; null leaves that script unanswered, which is enough for this test.
		js("javascript:player.getRecordLength();", null);
	}

	@Test
	public void failedPackageUploadShowsTheNetworkAlertAndKeepsTheRecorder() throws Exception {
		Screens.login("student2");
		question();
		p403.contentChange();
		rec.findViewById(R.id.bt_ask).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		js("javascript:player.getRecordLength();", "0");
		js("javascript:player.getThumbnail();", "\"" + JPEG + "\"");
		Screens.idleUntil("createP403", () -> "javascript:player.createP403();".equals(web.getLastEvaluatedJavascript()));
		// The backend goes down only once the page has been asked for createP403, so the lengths
		// and thumbnail have already gone through and only the upload meets the failure.
		Backend.setDown(true);
		createP403();
		// The wait ends when a dialog other than the progress dialog has appeared.
		Screens.idleUntil("the alert", () -> ShadowDialog.getLatestDialog() != progress);
		Screens.settle();
		assertFalse(progress.isShowing());
		assertEquals(rec.getString(R.string.dialog_content_network_err),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
		// The recorder stays open after the failure instead of closing as it does after a
		// successful upload.
		assertFalse(rec.isFinishing());
	}

	@Test
	public void leavingTheReplyRecorderAsksAndReopensTheQuestion() throws Exception {
		Screens.login("teacher1");
		reply();
		rec.findViewById(R.id.bt_back).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals(rec.getString(R.string.dialog_content_not_save), ((TextView) confirm.findViewById(R.id.content)).getText().toString());
		// Cancel keeps the reply recorder open.
		confirm.findViewById(R.id.cancel).performClick();
		assertFalse(rec.isFinishing());

		rec.findViewById(R.id.bt_back).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertTrue(rec.isFinishing());
		// OK closes the recorder and reopens the player on the same question package, with the
		// thread (id 2) handed on under EXTRA_QA.
		Intent player = shadowOf(rec).getNextStartedActivity();
		assertEquals(p403player_n.class.getName(), player.getComponent().getClassName());
		assertEquals("/qaDir/q2.briretix", player.getStringExtra("p403url"));
		assertEquals(2, ((TQAThreadDetail) player.getSerializableExtra(p403recorder_n.EXTRA_QA)).getQaThread().getMyid());
	}

	/** The screen paused tells the page to stop the voice; resumed, the voice can start again. */
	void pauseStopsTheVoiceAndResumeGoesOn(ActivityController<?> c) {
		c.pause();
		// Pausing makes the recorder evaluate stopRecord; the test then makes the stop call the
		// page would make.
		js("javascript:player.stopRecord();", null);
		p403.stopRecord();
		shadowOf(Looper.getMainLooper()).idle();
		c.resume();
		// Resuming evaluates startRecord again, and the bridge accepts the restart.
		js("javascript:player.startRecord();", null);
		assertTrue(p403.startRecord());
	}

	@Test
	public void leavingTheScreenPausesTheVoiceButPickingAPictureDoesNot() throws Exception {
		Screens.login("student2");
		ask ask = choose(Robolectric.buildActivity(ask.class).setup().get(), "Falling bodies");
		// The recorder is built from the intent ask started, through a controller, so the test can
		// pause and resume it.
		ActivityController<p403recorder_n> c = Robolectric.buildActivity(p403recorder_n.class, shadowOf(ask).getNextStartedActivity()).setup();
		open(c.get(), "black", "null");
		rec.findViewById(R.id.bt_record).performClick();
		assertTrue(p403.startRecord());
		pauseStopsTheVoiceAndResumeGoesOn(c);

		rec.findViewById(R.id.pic).performClick();
		Intent gallery = shadowOf(rec).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		c.pause();
		// While the picker covers the screen, pausing evaluates nothing new: startRecord is still
		// the last script, so the voice was not stopped.
		js("javascript:player.startRecord();", null); // not stopped
		File picture = new File(rec.getCacheDir(), "board.jpg");
		Files.write(picture.toPath(), Base64.getDecoder().decode(JPEG));
		shadowOf(rec).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		c.resume();
		// Once resumed, the recorder hands the picked file to the page through prepareImage.
		Screens.idleUntil("the picture", () -> web.getLastEvaluatedJavascript().startsWith("javascript:player.prepareImage("));
		js("javascript:player.prepareImage('" + picture.getPath() + "', {autoResize: true});", null);
		// The page copies the picture into the package's Resources as img1.jpg; the equal lengths
		// show the whole file was copied.
		assertTrue(p403.copyFile(picture.getPath(), pkg + "/Resources/img1.jpg"));
		assertEquals(picture.length(), new File(pkg + "/Resources/img1.jpg").length());

		// a picker left without a picture, and a camera that cannot open, leave the pausing as it was
		rec.findViewById(R.id.pic).performClick();
		c.pause();
		// A picker closed with RESULT_CANCELED and no data must leave the pause handling as
		// before, which the next call checks.
		shadowOf(rec).receiveResult(shadowOf(rec).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		c.resume();
		pauseStopsTheVoiceAndResumeGoesOn(c);
		// With checkActivities(true), Robolectric throws when no activity resolves an intent, so
		// the camera cannot open.
		shadowOf(App.getApplication()).checkActivities(true);
		rec.findViewById(R.id.photo).performClick();
		c.pause();
		// Pausing after the failed camera start still stops the voice, as it does for any ordinary
		// pause.
		js("javascript:player.stopRecord();", null);
	}

	@Test
	public void aPackageNotWrittenOrNotReadShowsTheNetworkAlert() throws Exception {
		Screens.login("student2");
		question();
		p403.contentChange();
		// The "none" folder is never created, so each write and the zip under it fail.
		String none = pkg + "/none/";
		Dialog progress = toCreateP403();
		assertFalse(p403.writeFileSyncBase64(none + "thumbnail.jpg", JPEG));
		assertFalse(p403.writeFileSync(none + "drawing.json", "{}"));
		assertFalse(p403.zzip(none, none + ".zip"));
		// The page answers createP403 with false, handing over no package, and the recorder must
		// end in the network alert.
		js("javascript:player.createP403();", "false"); // the page hands nothing over
		alerted(progress);
		progress = toCreateP403();
		// The second round hands over a zip path that does not exist, and that unreadable package
		// must end in the same alert.
		p403.readyUploadP403(none + ".zip");
		alerted(progress);
	}

	/** p403recorder, of the platforms before KitKat: the camera not opening, an unreadable package, a token error */
	@Test
	public void theCrosswalkRecorderPausesReportsAndLeavesOnce() throws Exception {
		ActivityController<p403recorder> c = Robolectric.buildActivity(p403recorder.class,
				new Intent().putExtra(p403recorder.EXTRA_GROUP, new TGroup())).setup();
		p403recorder x = c.get();
		shadowOf(Looper.getMainLooper()).idle();
		WebView view = (WebView) x.findViewById(R.id.activity_main);
		// The page-finished callback is called by hand, since Robolectric loads no page.
		shadowOf(view).getWebViewClient().onPageFinished(view, "file:///android_asset/index_r.html");
		x.prepareRecord(App.getApplication().getPathQA() + "voice.mp3");
		assertTrue(x.startRecord());
		shadowOf(App.getApplication()).checkActivities(true);
		x.findViewById(R.id.photo).performClick();
		c.pause();
		// With the camera unable to start, pausing still stops the recording.
		assertEquals("javascript:player.stopRecord();", shadowOf(view).getLastEvaluatedJavascript());
		c.resume();

		x.contentChange();
		x.findViewById(R.id.bt_ask).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// A package path with no file behind it must close the progress dialog instead of leaving
		// it open.
		x.readyUploadP403(App.getApplication().getPathQA() + "none.zip");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());

		x.sendBroadcast(new Intent(BaseActivity.ACTION_TOKEN_ERROR));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(TokenErrorActivity.class.getName(), shadowOf(x).getNextStartedActivity().getComponent().getClassName());
		// One token-error broadcast starts TokenErrorActivity exactly once: nothing is queued
		// after it.
		assertNull(shadowOf(x).getNextStartedActivity());
	}

	/** The players read the app's work folders only, and answer no path when the voice was not copied */
	@Test
	public void thePlayersReadTheirFoldersOnly() throws Exception {
		App app = App.getApplication();
		// One copy sits in the QA folder the players may read; the other sits in the app's files
		// folder, which they may not.
		File info = new File(app.getPathQA(), "info.plist"), other = new File(app.getFilesDir(), "info.plist");
		Files.write(info.toPath(), "a\nb".getBytes());
		Files.write(other.toPath(), "c".getBytes());
		Intent intent = new Intent().putExtra(p403player_n.P403_URL, "/qaDir/q2.briretix");
		p403player_n n = Robolectric.buildActivity(p403player_n.class, intent).setup().get();
		p403player x = Robolectric.buildActivity(p403player.class, intent).setup().get();
		assertEquals("a\nb", n.readFile(info.getPath()));
		assertEquals("a\nb", x.readFile(info.getPath()));
		// A path outside the QA folder reads as the empty string, not as the file's text.
		assertEquals("", n.readFile(other.getPath()));
		assertEquals("", x.readFile(other.getPath()));
		// Both players answer null for a voice file that does not exist.
		assertNull(n.renameilbc(app.getPathQA() + "none.ilbc"));
		assertNull(x.renameilbc(app.getPathQA() + "none.ilbc"));
	}

	// ------------------------------------------------------------ the screens on the way

	/** On ask: the title typed, the second class (Physics) chosen, Next tapped */
	private static ask choose(ask ask, String title) throws Exception {
		ListView classes = (ListView) ask.findViewById(R.id.lv_class);
		// The wait is for both classes to load; performItemClick(1) below then picks the second
		// row.
		Screens.idleUntil("classes", () -> classes.getAdapter().getCount() == 2);
		((EditText) ask.findViewById(R.id.et_title)).setText(title);
		shadowOf(classes).performItemClick(1);
		ask.findViewById(R.id.next).performClick();
		return ask;
	}

	/** The recorder for a new question, its page loaded and begun */
	private void question() throws Exception {
		open(Screens.next(choose(Robolectric.buildActivity(ask.class).setup().get(), "Falling bodies"), p403recorder_n.class), "black", "null");
	}

	/**
	 * The recorder for a reply to seed thread 2, from the player as a question card opens it
	 * (with extra_qa): Reply, the page's picture of the question handed on.
	 */
	private void reply() throws Exception {
		TQADetail question = new TQADetail();
		question.setMyid(3);
		question.setDownloadUrl("/qaDir/q2.briretix");
		TQAThread thread = new TQAThread();
		thread.setMyid(2);
		thread.setTopic("Triangle area");
		// The intent matches the one a question card sends to the player: package URL, title, and
		// the thread with question 3 under EXTRA_QA.
		Intent intent = new Intent().putExtra(p403player_n.P403_URL, "/qaDir/q2.briretix")
				.putExtra(p403player_n.P403_TITLE, "Triangle area")
				.putExtra(p403player_n.EXTRA_QA, new TQAThreadDetail(thread, question, 0));
		p403player_n player = Robolectric.buildActivity(p403player_n.class, intent).setup().get();
		WebView view = (WebView) player.findViewById(R.id.activity_main);
		// Finishing the page by hand is what makes the player show its button bar.
		shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, player.findViewById(R.id.ll_bt).getVisibility());
		player.findViewById(R.id.reply).performClick();
		// The value is quoted because evaluateJavascript callbacks receive JSON, so a string
		// arrives with its quotes.
		String png = "\"" + image("png") + "\"";
		assertEquals("javascript:player.getPageThumbnail()", shadowOf(view).getLastEvaluatedJavascript());
		shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue(png);
		shadowOf(Looper.getMainLooper()).idle();
		// Reply closes the player, which hands the picture on to the recorder it starts.
		assertTrue(player.isFinishing());
		// The quoted picture goes to open() unchanged; open() uses it both as the script literal
		// and, without its quotes, as the file content.
		open(Screens.next(player, p403recorder_n.class), "blue", png);
	}

	/**
	 * The page loaded: the recorder calls beginRecord, and the page makes its folder and prepares
	 * the voice recorder on it (and copies the picture replied to onto the board).
	 */
	private void open(p403recorder_n recorder, String pen, String thumbnail) throws Exception {
		rec = recorder;
		WebView view = (WebView) rec.findViewById(R.id.activity_main);
		web = shadowOf(view);
		// The object registered as "p403" is the recorder itself, so the bridge calls below run
		// its own methods.
		p403 = (p403recorder_n) web.getJavascriptInterface("p403");
		assertEquals("file:///android_asset/index_r.html", web.getLastLoadedUrl());
		web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
		// The recorder evaluates beginRecord after the page finishes; idling 100 ms lets that run
		// before js() checks it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		String path = App.getApplication().getPathQA();
		js("javascript:beginRecord('" + path + "', '" + pen + "', " + thumbnail + ")", null);
		// The folder name r1 stands for the folder the page would choose; createP403() and the zip
		// checks depend on it.
		pkg = path + "r1";
		String res = pkg + "/Resources/";
		// The folder is made only when it is missing, so the mkdirSync assertion checks a real
		// creation.
		if (!p403.existsSync(res)) {
			assertTrue(p403.mkdirSync(res));
		}
		p403.prepareRecord(res + "voice.mp3");
		if (!thumbnail.equals("null")) {
			// substring strips the JSON quotes from the thumbnail so that only the base64 is
			// written.
			p403.writeFileSyncBase64(res + "img1.png", thumbnail.substring(1, thumbnail.length() - 1));
		}
	}

	/** Submit: the recorder asks the page for the voice length and the board's picture, uploads, and closes when done. */
	private void submit() throws Exception {
		rec.findViewById(R.id.bt_ask).performClick();
		// 1.52 is the voice length the thread later reports as 1.
		js("javascript:player.getRecordLength();", "1.52");
		js("javascript:player.getThumbnail();", "\"" + JPEG + "\"");
		// The recorder asks for createP403 only after both answers, and possibly after background
		// work, so the test polls for it.
		Screens.idleUntil("createP403", () -> "javascript:player.createP403();".equals(web.getLastEvaluatedJavascript()));
		createP403();
		Screens.idleUntil("the recorder closes", () -> rec.isFinishing());
		// The progress dialog has closed by the time the recorder finishes.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Submit with a stroke drawn, up to the page asked to make the package; the progress dialog */
	private Dialog toCreateP403() throws Exception {
		rec.findViewById(R.id.bt_ask).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		// A length of 0 is enough here: these tests stop before anything reads the duration.
		js("javascript:player.getRecordLength();", "0");
		js("javascript:player.getThumbnail();", "\"" + JPEG + "\"");
		Screens.idleUntil("createP403", () -> "javascript:player.createP403();".equals(web.getLastEvaluatedJavascript()));
		return progress;
	}

	private void alerted(Dialog progress) throws Exception {
		// The progress dialog closing marks the end of the attempt; the latest dialog is then the
		// alert.
		Screens.idleUntil("the alert", () -> !progress.isShowing());
		assertEquals(rec.getString(R.string.dialog_content_network_err),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
	}

	/** What player.createP403() does through the bridge: the package written, zipped and handed over. */
	private void createP403() throws Exception {
		String res = pkg + "/Resources/";
		p403.writeFileSyncBase64(res + "thumbnail.jpg", JPEG);
		p403.writeFileSync(res + "drawing.json", "{\"width\":800,\"height\":600,\"events\":[]}");
		// The audio entry names voice.mp3 only when the recorder created that file; otherwise it
		// is the empty string.
		String audio = p403.existsSync(res + "voice.mp3") ? "voice.mp3" : "";
		p403.writeFileSync(pkg + "/info.plist", new JSONObject().put("version", 1).put("thumbnail", "thumbnail.jpg")
				.put("drawing", "drawing.json").put("audio", audio).toString());
		// The package folder is zipped into a file beside it, pkg + ".zip", which is the path
		// handed over for upload.
		p403.zzip(pkg, pkg + ".zip");
		p403.readyUploadP403(pkg + ".zip");
	}

	/** The script the recorder evaluated last is the one expected; value (a JSON value) answers it. */
	private void js(String script, String value) {
		assertEquals(script, web.getLastEvaluatedJavascript());
		// A null value checks only the script text; the callback is left unanswered for scripts
		// whose result the recorder does not need.
		if (value != null) {
			web.getLastEvaluatedJavascriptCallback().onReceiveValue(value);
		}
	}

	/** Topic -> status text of the rows of the student's Q&A list */
	private static Map<String, String> topics(Main main) {
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_qa)).getRefreshableView();
		// The pull-to-refresh list wraps its adapter for the header rows; unwrapping it keeps row
		// positions free of headers.
		return rows(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(), list, R.id.tv_qa_topic);
	}

	/** Text of the key view -> text of tv_qa_status (if the row has it) of each row of an adapter */
	private static Map<String, String> rows(ListAdapter adapter, ListView parent, int key) {
		Map<String, String> rows = new HashMap<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build each row fresh; rows with the same key
			// text overwrite one another in the map.
			View row = adapter.getView(i, null, parent);
			TextView status = (TextView) row.findViewById(R.id.tv_qa_status);
			rows.put(((TextView) row.findViewById(key)).getText().toString(), status == null ? "" : status.getText().toString());
		}
		return rows;
	}

	/** Taps the row of that topic in the Q&A list; the thread the detail screen opens with */
	private static TQAThreadDetail openThread(Main main, String topic) {
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_qa)).getRefreshableView();
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, list);
			if (topic.equals(((TextView) row.findViewById(R.id.tv_qa_topic)).getText().toString())) {
				// Click positions count the header rows, so the header count is added to the
				// position in the wrapped adapter.
				shadowOf(list).performItemClick(i + list.getHeaderViewsCount());
				Intent detail = shadowOf(main).getNextStartedActivity();
				assertEquals(qaDetail.class.getName(), detail.getComponent().getClassName());
				// The detail screen receives the thread under "threaddetail"; that extra is the
				// value returned.
				return (TQAThreadDetail) detail.getSerializableExtra("threaddetail");
			}
		}
		throw new AssertionError("no row " + topic);
	}

	/** A file from the file server */
	private static byte[] fetch(String path) throws Exception {
		// The path is appended to the file server's base address, the same way the upload URLs in
		// a thread are built.
		InputStream in = new URL(BriretixProp.getFile_server() + path).openStream();
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}

	private static Map<String, byte[]> unzip(byte[] zip) throws Exception {
		Map<String, byte[]> entries = new HashMap<>();
		ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
		ZipEntry e;
		while ((e = in.getNextEntry()) != null) {
			// Each entry's name maps to its whole content; a name repeated in the zip keeps the
			// last copy.
			entries.put(e.getName(), in.readAllBytes());
		}
		return entries;
	}

	/** A 2x2 picture in that format, base64 */
	private static String image(String format) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// TYPE_INT_RGB has no alpha channel, so the same image can be written as JPEG as well
			// as PNG.
			ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), format, out);
			return Base64.getEncoder().encodeToString(out.toByteArray());
		} catch (Exception e) {
			// The checked exception is wrapped because this method also initializes the static
			// JPEG field.
			throw new IllegalStateException(e);
		}
	}
}
