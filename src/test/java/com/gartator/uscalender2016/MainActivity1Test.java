/*
 * Checks the drawer switching in MainActivity1 and the holiday list it leads to. Helpers click a
 * drawer entry or a menu button, run the main looper and finish the drawer's motion before each
 * assertion.
 */
package com.gartator.uscalender2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {
	/**
	 * JUnit makes a new instance for each test method, so every test gets its own activity, built
	 * and resumed, opening on the calendar.
	 */
	private final MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
	private final DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
	private final ListView drawerList = (ListView) activity.findViewById(R.id.left_drawer);

	/** DrawerLayout moves only while it is drawn, which Robolectric does not do. */
	private void settle() {
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After a second of idle time the drawer's settle animation has run out, so one
		// computeScroll moves the drawer to its end position.
		drawer.computeScroll();
		shadowOf(activity.getMainLooper()).idle();
	}

	private void pick(int entry) {
		// The listener reads only the position. The idle runs the fragment transaction, which
		// commit leaves pending, before the closing drawer is settled.
		drawerList.performItemClick(drawerList.getAdapter().getView(entry, null, drawerList), entry, entry);
		shadowOf(activity.getMainLooper()).idle();
		settle();
	}

	private void assertMenuOpensTheDrawer(int menu) {
		activity.findViewById(menu).performClick();
		settle();
		assertTrue(drawer.isDrawerOpen(drawerList));
	}

	private Object shown() {
		return activity.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Test
	public void menuButtonsOpenTheDrawerThatSwitchesScreens() {
		assertTrue(shown() instanceof MainActivity);
		assertFalse(drawer.isDrawerOpen(drawerList));

		// drawermenu1 is clicked while the calendar is shown and drawermenu while the holiday list
		// is; both must open the drawer.
		assertMenuOpensTheDrawer(R.id.drawermenu1);

		pick(1);
		assertTrue(shown() instanceof holidays);
		assertFalse(drawer.isDrawerOpen(drawerList));

		assertMenuOpensTheDrawer(R.id.drawermenu);

		pick(0);
		assertTrue(shown() instanceof MainActivity);
	}

	@Test
	public void holidayListHasARowForEachHoliday() {
		pick(1);
		String[] items = activity.getResources().getStringArray(R.array.holiday_items);
		ListView list = (ListView) activity.findViewById(R.id.list_holydays);
		assertEquals(items.length, list.getAdapter().getCount());
		// Row 4, the fifth holiday, must itself be a TextView with this text.
		View row = list.getAdapter().getView(4, null, list);
		assertEquals("26 Jan 2016 : Republic Day", ((TextView) row).getText().toString());
	}
}
