/*
 * Robolectric tests of the assignment list that Main opens on for student1, of an assignment's
 * file page and the player it starts, and of a failed refresh. Each test logs in through
 * assignments(), which waits until the list has loaded. It then taps rows or pulls the list down
 * and checks the row texts, dialogs, started intents and toasts. The row strings it compares are
 * what Screens.rows returns for each row, and a row holding two items shows them joined by " | ".
 */
package com.briretix.student.lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.briretix.backend.Backend;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.activity.fragmentContainer;
import com.briretix.student.lib.activity.p403player_n;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The assignments tab, the start page when the org shows assignments, and an assignment's files. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentTest {

	@Before
	public void setUp() throws Exception {
		// Prepares the backend before each test, ahead of the login that assignments() performs.
		Screens.backend();
	}

	/** Main as Login leaves it for student1, on its start page, the assignments, loaded. */
	static Main assignments() throws Exception {
		Screens.login("student1");
		Main main = Screens.main();
		final ListView list = list(main).getRefreshableView();
		// Waits for more than one row, because row 0 can be the none-today row (see the first
		// test), so a single row does not yet show any assignment.
		Screens.idleUntil("assignments", () -> Screens.rows(list).size() > 1);
		return main;
	}

	static PullToRefreshListView list(Main main) {
		// The layout id holds the pull-to-refresh wrapper. Tests call getRefreshableView on it to
		// reach the inner ListView, and use the wrapper itself for pullDown and isRefreshing.
		return (PullToRefreshListView) main.findViewById(R.id.lv_assignment);
	}

	@Test
	public void assignmentListShowsTheNoneTodayRowAndTheGroupsNewestFirst() throws Exception {
		Main main = assignments();
		List<String> rows = Screens.rows(list(main).getRefreshableView());
		// Four rows: the none-today row, then three assignment groups with the newest first. The
		// 2027 holiday homework comes before the two November 2026 weeks.
		assertEquals(4, rows.size());
		assertEquals("今天没有作业", rows.get(0));
		// Only the date up to the tens digit of the day is checked, so any day from 10 to 19
		// passes.
		assertTrue(rows.get(1), rows.get(1).startsWith("Winter holiday homework | 2027年01月1"));
		assertTrue(rows.get(2), rows.get(2).startsWith("Week 2 homework | 2026年11月0"));
		assertTrue(rows.get(3), rows.get(3).startsWith("Week 1 homework | 2026年11月0"));
	}

	@Test
	public void anAssignmentShowsItsFilesAndPlaysOne() throws Exception {
		Main main = assignments();
		Screens.tap(Screens.row(list(main).getRefreshableView(), "Week 1 homework"));
		fragmentContainer files = Screens.next(main, fragmentContainer.class);
		assertEquals("Week 1 homework", ((TextView) files.findViewById(R.id.title)).getText().toString());
		final ListView grid = (ListView) files.findViewById(R.id.list);
		Screens.idleUntil("files", () -> Screens.rows(grid).size() > 0);
		// Both files of the group share one row, so the second file is the row's file2 child
		// rather than a row of its own.
		assertEquals(Arrays.asList("Exercise sheet 1 | Exercise sheet 2"), Screens.rows(grid));

		// The tap goes to the file2 view inside the row, not to the row, so only the second file
		// is opened.
		Screens.tap(Screens.row(grid, "Exercise sheet 2").findViewById(R.id.file2));
		Intent player = shadowOf(files).getNextStartedActivity();
		assertEquals(p403player_n.class.getName(), player.getComponent().getClassName());
		// The player gets the file's server path in p403url, its name in p403title and tongji set
		// to true.
		assertEquals("/ass/sheet2.png", player.getStringExtra("p403url"));
		assertEquals("Exercise sheet 2", player.getStringExtra("p403title"));
		assertTrue(player.getBooleanExtra("tongji", false));
	}

	@Test
	public void theNoneTodayRowAndAnAssignmentNotYetOpenOpenNothing() throws Exception {
		Main main = assignments();
		Screens.tap(Screens.row(list(main).getRefreshableView(), "今天没有作业"));
		// Tapping the none-today row shows no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());

		// An assignment that is not yet open shows a dialog with its opening date and hour. The
		// regex accepts any day 10 to 19 and any full hour.
		Screens.tap(Screens.row(list(main).getRefreshableView(), "Winter holiday homework"));
		TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content);
		assertTrue(content.getText().toString(), content.getText().toString().matches("该作业将于2027年01月1\\d日 \\d\\d:00开放"));
		// The not-yet-open assignment starts no activity either.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aFailedRefreshSaysSoAndStopsRefreshing() throws Exception {
		Main main = assignments();
		// the backend forgets the session
		Backend.reset();
		Screens.pullDown(list(main));
		// The pull shows the spinner at once, before the failed call returns.
		assertTrue(list(main).isRefreshing());
		Screens.idleUntil("the error", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(main.getString(R.string.dialog_content_network_err), ShadowToast.getTextOfLatestToast());
		// After the network-error toast, the spinner is off again.
		assertFalse(list(main).isRefreshing());
	}
}
