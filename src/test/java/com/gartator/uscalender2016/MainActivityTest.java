/*
 * Runs the calendar through MainActivity1 under Robolectric and checks what it shows and stores:
 * the month label, the holiday detail text, the background picture, the grid cells, the toast for
 * a tapped holiday, the interstitial and the adCheck preferences. Each grid item is a string
 * "day-COLOUR-month name-year-shown month number". Cells cover whole weeks from Sunday, so in a
 * month whose 1st falls on weekday w (Sunday 0), cell n holds day n - w + 1.
 */
package com.gartator.uscalender2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The year is no longer 2016, so the calendar opens on January 2016 and marks no day as today.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String[] MONTHS = { "January", "February", "March", "April", "May", "June",
			"July", "August", "September", "October", "November", "December" };
	/**
	 * The file the calendar reads and writes: its splash flag and the shown month.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("adCheck", Context.MODE_PRIVATE);
	private MainActivity1 activity;

	private MainActivity1 start() {
		activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		return activity;
	}

	private TextView text(int id) {
		return (TextView) activity.findViewById(id);
	}

	private GridView grid() {
		return (GridView) activity.findViewById(R.id.calendar);
	}

	private String cell(int position) {
		return (String) grid().getAdapter().getItem(position);
	}

	/**
	 * Builds a new Button from the adapter for that position rather than taking the one on screen,
	 * so its colours, background and click listener are exactly what the adapter sets.
	 */
	private Button cellView(int position) {
		return (Button) grid().getAdapter().getView(position, null, grid());
	}

	private void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
		}
	}

	/**
	 * The resource id that the drawable was inflated from, as recorded by Robolectric's shadow.
	 */
	private int drawable(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensOnJanuary2016WithItsHolidaysAndColours() {
		// The flag is set to true first to show that opening the calendar writes it back as false.
		prefs.edit().putBoolean("splash", true).commit();
		start();
		assertFalse(prefs.getBoolean("splash", true));
		// There are two spaces after the month name on first open; the arrows write only one, as
		// the next test shows.
		assertEquals("January  2016", text(R.id.currentMonth).getText().toString());
		TextView detail = text(R.id.detail);
		assertTrue(detail.getText().toString().startsWith(" 1 Jan 2016 : New Year’s Day"));
		assertTrue(detail.getText().toString().endsWith("26 Jan 2016 : Republic Day"));
		assertTrue(detail.getMovementMethod() instanceof ScrollingMovementMethod);
		assertEquals(R.drawable.a1, drawable((ImageView) activity.findViewById(R.id.background)));
		assertEquals("", text(R.id.date).getText().toString());

		int red = activity.getResources().getColor(R.color.red);
		// Cell 30 is 26 January: five December days lead, so day d sits at cell d + 4. A holiday
		// gets red text on the noti tile.
		Button republicDay = cellView(30);
		assertEquals("26", republicDay.getText().toString());
		assertEquals(red, republicDay.getCurrentTextColor());
		assertEquals(R.drawable.calendar_tile_small_noti,
				shadowOf(republicDay.getBackground()).getCreatedFromResId());
		// Cells 5 to 8 are 1 to 4 January: a special day in green, then Saturday in blue, Sunday
		// in red and Monday in black. Cell 0 is December, in light grey.
		assertEquals(red, cellView(7).getCurrentTextColor());
		assertEquals(activity.getResources().getColor(R.color.blue), cellView(6).getCurrentTextColor());
		assertEquals(activity.getResources().getColor(R.color.black), cellView(8).getCurrentTextColor());
		assertEquals(activity.getResources().getColor(R.color.lightgray), cellView(0).getCurrentTextColor());
		assertEquals(activity.getResources().getColor(R.color.Green), cellView(5).getCurrentTextColor());
	}

	@Test
	public void arrowsStepWithin2016AndStoreTheMonth() {
		start();
		// Going back from January stays on January, because the arrows never leave 2016. The shown
		// month is saved, counted from 1.
		click(R.id.prevMonth, 1);
		assertEquals("January 2016", text(R.id.currentMonth).getText().toString());
		assertEquals(1, prefs.getInt("month", 0));

		click(R.id.nextMonth, 1);
		assertEquals("February 2016", text(R.id.currentMonth).getText().toString());
		assertEquals(2, prefs.getInt("month", 0));
		assertTrue(text(R.id.detail).getText().toString().startsWith(" 12 Feb 2016 : Vasant Panchami"));
		assertEquals(R.drawable.a2, drawable((ImageView) activity.findViewById(R.id.background)));

		// Four steps reach June, which has no holiday, so the detail is empty. Six of the next
		// seven steps reach December, and the last one is held there.
		click(R.id.nextMonth, 4);
		assertEquals("June 2016", text(R.id.currentMonth).getText().toString());
		assertEquals("", text(R.id.detail).getText().toString());

		click(R.id.nextMonth, 7);
		assertEquals("December 2016", text(R.id.currentMonth).getText().toString());
		assertEquals(12, prefs.getInt("month", 0));
	}

	@Test
	public void tappingAHolidayToastsItsName() {
		start();
		// Cell 36 is a greyed 1 February and cell 8 a plain 4 January; neither brings up a toast.
		cellView(36).performClick();
		cellView(8).performClick();
		assertEquals(0, ShadowToast.shownToastCount());

		cellView(30).performClick();
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("Republic Day",
				((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
		assertEquals(R.drawable.ice, drawable((ImageView) toast.getView().findViewById(R.id.toast_image)));
		assertEquals(Gravity.CENTER, toast.getGravity());
	}

	@Test
	public void interstitialShowsOnceAndOnlyAfterTheSplash() {
		start();
		MainActivity calendar = (MainActivity) activity.getFragmentManager()
				.findFragmentById(R.id.content_frame);
		// While Splash.ad is true, a loaded ad is kept and not shown.
		Splash.ad = true;
		calendar.interstitial.markLoaded();
		assertTrue(calendar.interstitial.isLoaded());

		// With the flag false, as it is right after the splash, the listener shows the ad, and the
		// stub's show marks it unloaded. The listener then sets the flag back to true, so the next
		// load is kept and the ad is shown only once.
		Splash.ad = false;
		calendar.interstitial.markLoaded();
		assertFalse(calendar.interstitial.isLoaded());
		assertTrue(Splash.ad);

		calendar.interstitial.markLoaded();
		assertTrue(calendar.interstitial.isLoaded());
	}

	@Test
	public void cellsFollowTheColourOrderAndFillWholeWeeks() {
		start();
		// January 2016 starts on a Friday: five grey days of December 2015 lead.
		assertEquals("27-GREY-December-2015-1", cell(0));
		assertEquals("1-GREEN-January-2016-1", cell(5));
		// 16 January is a Saturday yet green: a special day's colour wins over the weekday's.
		assertEquals("16-GREEN-January-2016-1", cell(20));
		assertEquals("2-BLUE-January-2016-1", cell(6));
		assertEquals("3-RED-January-2016-1", cell(7));
		assertEquals("4-WHITE-January-2016-1", cell(8));
		// RED1 marks a holiday, while RED in cell 7 marks a plain Sunday.
		assertEquals("26-RED1-January-2016-1", cell(30));
		assertEquals("1-GREY-February-2016-1", cell(36));
		// 42 = 5 December days + 31 + 6 February days, six whole weeks.
		assertEquals(42, grid().getAdapter().getCount());

		// March 2016 starts on a Tuesday; Easter, a special day, falls on a Sunday.
		click(R.id.nextMonth, 2);
		// Two February days lead, so 27 March sits at 2 + 26 = 28 and 4 March, a Friday shown
		// green, at 5. The count is 35 = 2 + 31 + 2.
		assertEquals("28-GREY-February-2016-3", cell(0));
		assertEquals("27-RED1-March-2016-3", cell(28));
		assertEquals("4-GREEN-March-2016-3", cell(5));
		assertEquals(35, grid().getAdapter().getCount());

		// December 2016 fills five whole weeks with no day of January 2017.
		click(R.id.nextMonth, 9);
		// 1 December is a Thursday, so four November days lead and 4 + 31 = 35 ends the last week
		// exactly.
		assertEquals("27-GREY-November-2016-12", cell(0));
		assertEquals(35, grid().getAdapter().getCount());
	}

	@Test
	public void noDayIsMarkedTodayOutside2016() {
		start();
		// The real clock's month, counted from 1; clicking next month - 1 times from January shows
		// that month of 2016.
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		click(R.id.nextMonth, month - 1);
		// The weekday of the 1st with Sunday as 0, which is also its cell position.
		int first = new GregorianCalendar(2016, month - 1, 1).get(Calendar.DAY_OF_WEEK) - 1;
		// Day 1 keeps its own colour: a special day (1 January, July and November) or its weekday's.
		String colour = month == 1 || month == 7 || month == 11 ? "GREEN"
				: first == 0 ? "RED" : first == 6 ? "BLUE" : "WHITE";
		// A plain weekday is WHITE in the item, though its text is drawn black, as cell 8 shows in
		// the first test.
		assertEquals("1-" + colour + "-" + MONTHS[month - 1] + "-2016-" + month, cell(first));
		assertEquals("", text(R.id.date).getText().toString());
	}
}
