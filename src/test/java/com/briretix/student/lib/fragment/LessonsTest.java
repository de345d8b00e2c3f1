/*
 * Robolectric tests of the lessons tab in Main for student1. setUp logs in, opens the tab and
 * waits for the list. open() taps a tile, takes the lessDetail it starts and waits until one named
 * item shows. The tests check the order of the merged tiles and each kind of tile's items and
 * durations. They also check which player a tap starts: p403player_n, through an intent with
 * p403url and p403title extras, or polyvActivity, with a vid extra.
 */
package com.briretix.student.lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.activity.lessDetail;
import com.briretix.student.lib.activity.p403player_n;
import com.briretix.student.lib.polyv.polyvActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lessons tab: the merged list of the student's lessons, a lesson's items and their players. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h960dp") // a tall phone, so each list shows all its rows
public class LessonsTest {

	/**
	 * The Main started in setUp, shared by every test and by open().
	 */
	Main main;
	/**
	 * The frame that holds the current tab's page, so its texts are the lessons list once the tab
	 * is open.
	 */
	View page;

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.login("student1");
		main = Screens.main();
		page = main.findViewById(R.id.fl_main);
		Screens.tap(main.findViewById(R.id.nb_less), "课程");
		// Waits for the first tile in the merged list, which is the newest one.
		Screens.idleUntil("lessons", () -> Screens.texts(page).contains("Revision pack"));
	}

	/** Opens a lesson tile and waits for its items. */
	lessDetail open(String tile, final String item) throws Exception {
		Screens.tap(page, tile);
		final lessDetail detail = Screens.next(main, lessDetail.class);
		// The item's text is the ready signal, since the items arrive after the detail screen has
		// started.
		Screens.idleUntil("lesson items", () -> Screens.texts(detail.findViewById(R.id.detail)).contains(item));
		return detail;
	}

	@Test
	public void listMergesOrgFilesBoughtVideosVideoGroupsAndFileGroupsNewestFirst() throws Exception {
		// file group bound 2026-10-31, the bought group and its videos 2026-10-10, the school's org files 2026-09-05
		assertEquals(Arrays.asList("Revision pack", "Geometry course", "Triangles", "Circles", "School lectures"),
				Screens.texts(page.findViewById(R.id.lv_less)));
		// With tiles present, the empty-list message is hidden.
		assertEquals(View.GONE, page.findViewById(R.id.tv_no_content).getVisibility());
	}

	@Test
	public void orgFileGroupListsItsLecturesAndPlaysOne() throws Exception {
		lessDetail detail = open("School lectures", "Lecture 2");
		// android.R.id.content covers the whole screen, so the header texts, such as the group
		// name and the school, are checked together with each lecture and its duration.
		List<String> texts = Screens.texts(detail.findViewById(android.R.id.content));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("School lectures", "Briretix Demo School", "Zhang San",
				"Lecture 1", "10:00", "Lecture 2", "09:00")));
		// A tap on an org lecture opens it in p403player_n rather than polyvActivity.
		Screens.tap(detail.findViewById(R.id.detail), "Lecture 2");
		Intent player = shadowOf(detail).getNextStartedActivity();
		assertEquals(p403player_n.class.getName(), player.getComponent().getClassName());
		// The lecture's server path goes to the player as p403url.
		assertEquals("/org/lecture2.briretix", player.getStringExtra("p403url"));
		assertEquals("Lecture 2", player.getStringExtra("p403title"));
	}

	@Test
	public void videoGroupListsItsVideosAndPlaysOneInPolyv() throws Exception {
		lessDetail detail = open("Geometry course", "Circles");
		List<String> texts = Screens.texts(detail.findViewById(R.id.detail));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Triangles", "10:00", "Circles", "08:00")));
		Screens.tap(detail.findViewById(R.id.detail), "Circles");
		// Screens.next returns the polyvActivity the tap started. Its vid extra picks the video,
		// vid302 for Circles.
		polyvActivity video = Screens.next(detail, polyvActivity.class);
		assertEquals("vid302", video.getIntent().getStringExtra("vid"));
	}

	@Test
	public void fileGroupPlaysItsLectureInThePlayerAndItsVideoInPolyv() throws Exception {
		lessDetail detail = open("Revision pack", "Revision video");
		View items = detail.findViewById(R.id.detail);
		assertTrue(Screens.texts(items).containsAll(Arrays.asList("Revision lecture", "15:00", "Revision video", "20:00")));
		// A file group holds both kinds of item: the lecture opens in p403player_n and the video
		// opens in polyvActivity.
		Screens.tap(items, "Revision lecture");
		Intent player = shadowOf(detail).getNextStartedActivity();
		assertEquals(p403player_n.class.getName(), player.getComponent().getClassName());
		assertEquals("/org/revision1.briretix", player.getStringExtra("p403url"));
		Screens.tap(items, "Revision video");
		assertEquals("vid501", Screens.next(detail, polyvActivity.class).getIntent().getStringExtra("vid"));
	}

	@Test
	public void boughtVideoTileOpensAsOneItemWithoutAServerCall() throws Exception {
		Screens.tap(page, "Triangles");
		// Unlike open(), nothing is awaited here: the items are read as soon as the screen starts,
		// because the tile already carries its single video.
		lessDetail detail = Screens.next(main, lessDetail.class);
		List<String> texts = Screens.texts(detail.findViewById(android.R.id.content));
		// The header shows a count of one item and the video's duration.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Triangles", "共1节", "10:00")));
		Screens.tap(detail.findViewById(R.id.detail), "Triangles");
		assertEquals("vid301", Screens.next(detail, polyvActivity.class).getIntent().getStringExtra("vid"));
	}
}
