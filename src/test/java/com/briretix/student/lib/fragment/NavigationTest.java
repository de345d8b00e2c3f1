/*
 * Robolectric tests of Main's tab bar for student1. They check which tabs the org config shows and
 * which page Main starts on. They also check that each tab opens its own page and lights only
 * itself, and that the quick-arithmetic tab starts SSActivity without moving the lit tab. Badge
 * flags stored in App before Main starts must show on their tabs and clear on a tap. tab() reads a
 * tab's NavigButton, and badge() reads whether its remind dot is visible.
 */
package com.briretix.student.lib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.briretix.backend.Backend;
import com.briretix.student.lib.App;
import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;
import com.briretix.student.lib.activity.SSActivity;
import com.briretix.student.lib.view.NavigButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The student tab bar: its tabs, the pages the org config switches on, and the badges. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
	}

	@Test
	public void tabsOpenShopLessonsTutorUserAndAssignments() throws Exception {
		Screens.login("student1");
		final Main main = Screens.main();
		final View page = main.findViewById(R.id.fl_main);
		// the org config switches assignments on: they are the start page and have a tab
		assertTrue(Screens.texts(page).contains("Week 2 homework"));
		assertEquals(View.VISIBLE, main.findViewById(R.id.nb_assignment).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.nb_ss).getVisibility());

		Screens.tap(main.findViewById(R.id.nb_shop), "商城");
		Screens.idleUntil("shop", () -> Screens.texts(page).contains("Geometry course"));
		// Each tab waits for a text of its own page before checking that the tab is lit.
		assertTrue(tab(main, R.id.nb_shop).getChecked());

		Screens.tap(main.findViewById(R.id.nb_less), "课程");
		Screens.idleUntil("lessons", () -> Screens.texts(page).contains("School lectures"));
		assertTrue(tab(main, R.id.nb_less).getChecked());
		// Lighting the lessons tab unlights the shop tab, so only one tab is checked at a time.
		assertFalse(tab(main, R.id.nb_shop).getChecked());

		Screens.tap(main.findViewById(R.id.nb_tutor), "答疑");
		Screens.idleUntil("tutor", () -> Screens.texts(page).contains("Quadratic equation"));
		assertTrue(tab(main, R.id.nb_tutor).getChecked());

		Screens.tap(main.findViewById(R.id.nb_user), "我的");
		Screens.idleUntil("user", () -> Screens.texts(page).contains("Li Lei"));
		assertTrue(tab(main, R.id.nb_user).getChecked());

		Screens.tap(main.findViewById(R.id.nb_assignment), "作业");
		Screens.idleUntil("assignments", () -> Screens.texts(page).contains("Week 1 homework"));
	}

	@Test
	public void orgConfigOffStartsOnTheShopAndQuickArithmeticKeepsTheTab() throws Exception {
		// Both flags are set before Screens.login and Screens.main, so the config Main first sees
		// has assignments off and quick arithmetic on.
		Backend.setOrgConfig("show_assignment", false);
		Backend.setOrgConfig("show_ss", true);
		Screens.login("student1");
		Main main = Screens.main();
		// With assignments off, Main starts on the shop and the shop tab is lit.
		assertTrue(Screens.texts(main.findViewById(R.id.fl_main)).contains("Algebra basics (free)"));
		assertTrue(tab(main, R.id.nb_shop).getChecked());
		assertEquals(View.GONE, main.findViewById(R.id.nb_assignment).getVisibility());

		Screens.tap(main.findViewById(R.id.nb_ss), "速算");
		// The quick-arithmetic tab starts a separate SSActivity instead of replacing the page
		// inside Main.
		SSActivity ss = Screens.next(main, SSActivity.class);
		// J14: the quick arithmetic page of the server, for this session
		assertEquals(Backend.BASE + "/smalltool/susuan/index.html?token=" + App.getApplication().getToken(),
				shadowOf((WebView) ss.findViewById(R.id.activity_main)).getLastLoadedUrl());
		// the shop is still the page shown, so its tab stays lit
		assertTrue(tab(main, R.id.nb_shop).getChecked());
	}

	@Test
	public void badgesSetWhileAwayShowAtStartAndATapOnTheTabClearsThem() throws Exception {
		Screens.login("student1");
		// as a buy (lessons) and the push messages (tutor, user) leave them while Main is not running
		App app = App.getApplication();
		// The flags go into App before Main is started, so Main must read them when it starts.
		app.setShowNews(navigation.ACTION_SHOW_NEWS_LESS, true);
		app.setShowNews(navigation.ACTION_SHOW_NEWS_TUTOR, true);
		app.setShowNews(navigation.ACTION_SHOW_NEWS_USER, true);
		Main main = Screens.main();
		int[] tabs = { R.id.nb_less, R.id.nb_tutor, R.id.nb_user };
		String[] labels = { "课程", "答疑", "我的" };
		// For each of the three tabs, the badge shows at start and goes away once its tab is
		// tapped.
		for (int i = 0; i < tabs.length; i++) {
			assertTrue(labels[i], badge(main, tabs[i]));
			Screens.tap(main.findViewById(tabs[i]), labels[i]);
			assertFalse(labels[i], badge(main, tabs[i]));
		}
		// A second Main also shows no badges, so a tap clears the flag stored in App and not only
		// the dot on the screen.
		Main again = Screens.main();
		for (int id : tabs) {
			assertFalse(badge(again, id));
		}
	}

	static NavigButton tab(Main main, int id) {
		return (NavigButton) main.findViewById(id);
	}

	static boolean badge(Main main, int id) {
		// The remind view inside the tab button is the badge; it counts as shown only when
		// VISIBLE.
		return main.findViewById(id).findViewById(R.id.remind).getVisibility() == View.VISIBLE;
	}
}
