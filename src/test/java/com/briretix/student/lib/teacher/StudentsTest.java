/*
 * A Robolectric test of the teacher's students tab: after login as teacher1 it opens the tab,
 * waits for the grid and checks the students of the class shown first. It then picks the other
 * class from the popup and waits for the grid to reload with that class's students and name.
 */
package com.briretix.student.lib.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.Screens;
import com.briretix.student.lib.activity.Main;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The students of the teacher's classes, one class at a time. */
@RunWith(RobolectricTestRunner.class)
public class StudentsTest {

	Main main;

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.login("teacher1");
		main = Screens.main();
	}

	@Test
	public void studentsOfTheNewestClassThenOfTheClassChosenInThePopup() throws Exception {
		Screens.tap(main.findViewById(R.id.nb_student));
		// The grid is checked for null first because it only exists once the students page is in
		// place.
		Screens.idleUntil("students", () -> main.findViewById(R.id.gv_student) != null
				&& Screens.rows((GridView) main.findViewById(R.id.gv_student)).size() > 0);
		final GridView students = (GridView) main.findViewById(R.id.gv_student);
		assertEquals(Arrays.asList("Han Meimei"), Screens.rows(students));
		// Physics Grade 8 is the class shown first, and it heads the popup's list too.
		assertEquals("Physics Grade 8", ((TextView) main.findViewById(R.id.class_name)).getText().toString());

		Screens.tap(main.findViewById(R.id.tv_class));
		// The popup is found through the application's shadow, which records the latest
		// PopupWindow shown.
		PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		ListView classes = (ListView) pop.getContentView().findViewById(R.id.list);
		assertEquals(Arrays.asList("Physics Grade 8", "Math Grade 8"), Screens.rows(classes));
		Screens.tap(Screens.row(classes, "Math Grade 8"));
		// Choosing a class reloads the same grid, so the test waits for its new count (2) rather
		// than for a new view.
		Screens.idleUntil("students of the class", () -> Screens.rows(students).size() == 2);
		assertEquals(Arrays.asList("Li Lei", "Han Meimei"), Screens.rows(students));
		assertEquals("Math Grade 8", ((TextView) main.findViewById(R.id.class_name)).getText().toString());
		Screens.tap(pop.getContentView().findViewById(R.id.ok));
		// The class choice stays made while the popup is open; only ok closes it.
		assertFalse(pop.isShowing());
	}
}
