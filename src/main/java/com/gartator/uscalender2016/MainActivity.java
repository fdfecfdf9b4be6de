/*
 * Shows a month-by-month calendar for 2016 in a fragment. Each month becomes a list of encoded day
 * strings, coloured by weekday and by two fixed tables of dates, along with that month's list of
 * named days and a background image. onCreateView finds the views, starts the banner and
 * interstitial ads and builds the first grid through Initialise. The inner adapter writes straight
 * into the fragment's detail, date and background views, so those views must be found before any
 * adapter is built. The arrow buttons step a 1-based month field within 1..12, rebuild the adapter
 * and save the month in the "adCheck" preferences; tapping a day shows a custom toast naming it.
 */
package com.gartator.uscalender2016;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * The month field is 1-based and only ever shown for 2016. The year field keeps the device's year,
 * which Initialise compares with 2016 and the logs print.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainActivity extends Fragment implements View.OnClickListener {
	private ImageView background;
	private static final String tag = "MainActivity";
	Button info;
	Button menu;
	private TextView date;
	private GridCellAdapter adapter;
	/**
	 * Root of the inflated layout; getIds and getAds look up every child view in it, so it must be
	 * set first.
	 */
	private View view;
	/**
	 * Starts as the device's current date; setGridCellAdapterToDate moves its year and month and
	 * keeps its day of month.
	 */
	private Calendar _calendar;
	@SuppressLint("NewApi")
	private int month, year;
	private final String[] months = { "January", "February", "March", "April",
			"May", "June", "July", "August", "September", "October", "November",
			"December" };
	/**
	 * Entries are "month-day" with no zero padding, matching the key printMonth builds for each
	 * day, e.g. "1-26" for 26 January; a match gives the RED1 style.
	 */
	private final String[] holidays = { "1-26", "3-7", "3-25", "4-15", "4-20",
			"5-21", "8-15", "8-25", "9-12", "10-2", "10-11", "10-12", "10-30",
			"12-13", "12-25" };
	/**
	 * Same "month-day" format. A match is styled RED1 when the 2016 date is a Sunday and GREEN
	 * otherwise, unless today or the holidays table matched first.
	 */
	private final String[] specialdays = { "1-1", "1-14", "1-15", "1-16",
			"2-12", "2-19", "2-22", "3-4", "3-23", "3-24", "3-27", "4-8",
			"4-13", "4-14", "4-21", "5-8", "7-1", "7-6", "7-8", "8-17", "8-18",
			"9-5", "9-14", "10-16", "10-19", "10-29", "10-31", "11-1", "11-6",
			"11-24", "12-24" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with attachToRoot false: the container only supplies layout parameters, and the
		// returned view is attached by the fragment framework.
		view = inflater.inflate(R.layout.my_calendar_view, container, false);
		mDrawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);

		// Must come before Initialise, because building GridCellAdapter writes to detail, date and
		// background through printMonth, and those fields are set here.
		getIds();
		getAds();
		// Lets the detail text scroll when a month's list of named days is longer than its box.
		detail.setMovementMethod(new ScrollingMovementMethod());

		menu.setOnClickListener(this);
		Initialise();

		// The editor kept here is also used by setGridCellAdapterToDate to store the month, so it
		// has to exist before any arrow click; clicks can only arrive after onCreateView returns.
		addCheck = getActivity().getSharedPreferences("adCheck",
				Context.MODE_PRIVATE);
		addCheckEditor = addCheck.edit();
		// Resets the "splash" flag to false if it was true; commit writes it synchronously before
		// the view is returned.
		if (addCheck.getBoolean("splash", false) == true) {
			addCheckEditor.putBoolean("splash", false);
			addCheckEditor.commit();
		}
		return view;
	}

	DrawerLayout mDrawerLayout;

	SharedPreferences addCheck;
	SharedPreferences.Editor addCheckEditor;

	/**
	 * Contract the host activity must implement so the menu button can ask it to open the drawer.
	 */
	public interface MyFragmentCallback1 {
		void openDrawer1();
	}

	private MyFragmentCallback1 callback1;

	@Override
	public void onAttach(Activity activity) {
		// The cast throws ClassCastException if the host activity does not implement
		// MyFragmentCallback1, so attaching fails early rather than on the first menu tap.
		callback1 = (MyFragmentCallback1) activity;
		super.onAttach(activity);
	}

	private ImageView prevMonth;
	private ImageView nextMonth;
	private GridView calendarView;
	private TextView currentMonth, thisMonth;
	private TextView detail;
	InterstitialAd interstitial;

	private void getIds() {
		prevMonth = (ImageView) view.findViewById(R.id.prevMonth);
		currentMonth = (TextView) view.findViewById(R.id.currentMonth);
		nextMonth = (ImageView) view.findViewById(R.id.nextMonth);
		background = (ImageView) view.findViewById(R.id.background);
		calendarView = (GridView) view.findViewById(R.id.calendar);
		thisMonth = (TextView) view.findViewById(R.id.month);
		menu = (Button) view.findViewById(R.id.drawermenu1);
		info = (Button) view.findViewById(R.id.addEvent);
		detail = (TextView) view.findViewById(R.id.detail);
		date = (TextView) view.findViewById(R.id.date);
	}

	/**
	 * Calendar.MONTH is 0-based, so adding 1 gives the 1-based month used throughout, e.g. March
	 * gives 3.
	 */
	private void Initialise() {
		_calendar = Calendar.getInstance(Locale.getDefault());
		month = _calendar.get(Calendar.MONTH) + 1;
		year = _calendar.get(Calendar.YEAR);
		Log.d(tag, "Calendar Instance:= " + "Month: " + month + " Year: " + year);
		prevMonth.setOnClickListener(this);
		if (year == 2016) {
			currentMonth.setText(months[month - 1] + " " + 2016);
		} else {
			currentMonth.setText("January" + "  " + "2016");
		}

		nextMonth.setOnClickListener(this);
		if (year == 2016) {
			adapter = new GridCellAdapter(getActivity(),
					R.id.calendar_day_gridcell, month, year);
		} else {
			month = 1;
			adapter = new GridCellAdapter(getActivity(),
					R.id.calendar_day_gridcell, 1, 2016);
		}

		adapter.notifyDataSetChanged();
		calendarView.setAdapter(adapter);

	}

	/**
	 * Requests the banner, then loads an interstitial whose listener tries to show it as soon as
	 * it finishes loading.
	 */
	private void getAds() {
		AdView adView = (AdView) view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Create the interstitial.
		interstitial = new InterstitialAd(getActivity());
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

	}

	/**
	 * Splash.ad is a static flag read and set here. Setting it to true after showing stops later
	 * onAdLoaded calls from showing another interstitial while it stays true.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded() && !Splash.ad) {
			interstitial.show();
			Splash.ad = true;
		}
	}

	/**
	 * Shows the given month in the grid and stores it in the preferences.
	 * 
	 * @param month
	 * @param year
	 */
	private void setGridCellAdapterToDate(int month, int year) {
		// A new adapter is built instead of updating the old one, because the list is filled only
		// in the constructor. Building it also rewrites the detail text and background for the new
		// month through printMonth.
		adapter = new GridCellAdapter(getActivity(),
				R.id.calendar_day_gridcell, month, year);
		_calendar.set(year, month - 1, _calendar.get(Calendar.DAY_OF_MONTH));

		// Stores the 1-based month under "month" in the "adCheck" preferences; commit writes
		// synchronously.
		addCheckEditor.putInt("month", month);
		addCheckEditor.commit();

		// The header always shows 2016, whatever year is passed in.
		currentMonth.setText(months[month - 1] + " " + 2016);
		adapter.notifyDataSetChanged();
		calendarView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		// Both arrows keep month within 1..12. Prev at January stays at 1, and next at December
		// stays at 12 because 12 <= 11 is false; in both cases the grid is still rebuilt.
		if (v == prevMonth) {
			Log.d("prevMonth", String.valueOf(month));
			if (month > 1) {
				--month;
			}

			Log.d(tag, "Setting Prev Month in GridCellAdapter: " + "Month: "
					+ month + " Year: " + year);
			// Cleared first because printMonth sets date only when the shown month contains today,
			// so other months show an empty date. Detail is refilled for every month 1..12.
			detail.setText("");
			date.setText("");
			setGridCellAdapterToDate(month, 2016);
		}
		if (v == nextMonth) {
			Log.d("nextMonth", String.valueOf(month));
			if (month <= 11) {
				++month;
			}

			Log.d(tag, "Setting Next Month in GridCellAdapter: " + "Month: "
					+ month + " Year: " + year);
			detail.setText("");
			date.setText("");
			setGridCellAdapterToDate(month, 2016);
		}

		// callback1 is the host activity saved in onAttach.
		if (v == menu) {
			callback1.openDrawer1();
		}

	}

	@Override
	public void onDestroy() {
		Log.d(tag, "Destroying View ...");
		super.onDestroy();
	}

	/**
	 * Each list entry encodes one cell as day-STYLE-MonthName-year-mm, where mm is always the
	 * month being shown, even for grey cells borrowed from neighbouring months. getView and the
	 * cell click handler split on '-' and depend on this field order. Month names contain no '-',
	 * so the split always yields five parts.
	 */
	public class GridCellAdapter extends BaseAdapter implements
			View.OnClickListener {
		private static final String tag = "GridCellAdapter";
		private final Context _context;

		private final List<String> list;
		/**
		 * Added to the first grey day so that the previous month's last trailingSpaces days come
		 * out in order, ending on its last day.
		 */
		private static final int DAY_OFFSET = 1;
		private final String[] weekdays = { "Sun", "Mon", "Tue", "Wed", "Thu",
				"Fri", "Sat" };

		private final String[] months = { "January", "February", "March",
				"April", "May", "June", "July", "August", "September",
				"October", "November", "December" };

		/**
		 * Fixed for 2016, so February has 29 days; indexed by 0-based month.
		 */
		private final int[] daysOfMonth = { 31, 29, 31, 30, 31, 30, 31, 31, 30,
				31, 30, 31 };
		private int daysInMonth;
		private int currentDayOfMonth;
		private int currentWeekDay;
		private Button gridcell;

		/**
		 * Today's day of month is kept only when the device year is 2016, otherwise day 1 is used.
		 * printMonth also requires the device year to equal yy before marking a cell as today.
		 */
		public GridCellAdapter(Context context, int textViewResourceId,
				int month, int year) {
			super();
			this._context = context;
			this.list = new ArrayList<String>();
			Log.d(tag, "==> Passed in Date FOR Month: " + month + " Year: "
					+ year);
			Calendar calendar = Calendar.getInstance();
			if (calendar.get(Calendar.YEAR) == 2016) {
				setCurrentDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
				setCurrentWeekDay(calendar.get(Calendar.DAY_OF_WEEK));
			} else {
				setCurrentDayOfMonth(1);
				setCurrentWeekDay(5);
			}

			Log.d(tag, "New Calendar:= " + calendar.getTime().toString());
			Log.d(tag, "CurrentDayOfWeek :" + getCurrentWeekDay());
			Log.d(tag, "CurrentDayOfMonth :" + getCurrentDayOfMonth());

			// Print Month
			printMonth(month, year);
		}

		/**
		 * All three lookups take 0-based indexes and throw ArrayIndexOutOfBoundsException outside
		 * 0..11 for months or 0..6 for weekdays.
		 */
		private String getMonthAsString(int i) {
			return months[i];
		}

		private String getWeekDayAsString(int i) {
			return weekdays[i];
		}

		private int getNumberOfDaysOfMonth(int i) {
			return daysOfMonth[i];
		}

		@Override
		public String getItem(int position) {
			return list.get(position);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		/**
		 * Prints Month
		 * 
		 * @param mm
		 * @param yy
		 */
		private void printMonth(int mm, int yy) {
			// Fills the list in three passes: grey days of the previous month to pad the first
			// week, each day of month mm styled by priority, then grey days of the next month to
			// finish the last row. It then sets the month's detail text and background. mm is
			// 1-based.
			Log.d(tag, "==> printMonth: mm: " + mm + " " + "yy: " + yy);
			// The number of days to leave blank at
			// the start of this month.
			int trailingSpaces = 0;
			int daysInPrevMonth = 0;
			int prevMonth = 0;
			int prevYear = 0;
			int nextMonth = 0;
			int nextYear = 0;

			int currentMonth = mm - 1;
			String currentMonthName = getMonthAsString(currentMonth);
			daysInMonth = getNumberOfDaysOfMonth(currentMonth);

			Log.d(tag, "Current Month:  " + currentMonthName + " having "
					+ daysInMonth + " days.");

			GregorianCalendar cal = new GregorianCalendar(yy, currentMonth, 1);
			Log.d(tag, "Gregorian Calendar:= " + cal.getTime().toString());

			// Finds the neighbouring months with wrap-around. December's next month is January of
			// yy+1, and January's previous month is December of yy-1; e.g. mm=1, yy=2016 gives
			// prevMonth 11 of 2015 with 31 days.
			if (currentMonth == 11) {
				prevMonth = currentMonth - 1;
				daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
				nextMonth = 0;
				prevYear = yy;
				nextYear = yy + 1;
				Log.d(tag, "*->PrevYear: " + prevYear + " PrevMonth:"
						+ prevMonth + " NextMonth: " + nextMonth
						+ " NextYear: " + nextYear);
			} else if (currentMonth == 0) {
				prevMonth = 11;
				prevYear = yy - 1;
				nextYear = yy;
				daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
				nextMonth = 1;
				Log.d(tag, "**--> PrevYear: " + prevYear + " PrevMonth:"
						+ prevMonth + " NextMonth: " + nextMonth
						+ " NextYear: " + nextYear);
			} else {
				prevMonth = currentMonth - 1;
				nextMonth = currentMonth + 1;
				nextYear = yy;
				prevYear = yy;
				daysInPrevMonth = getNumberOfDaysOfMonth(prevMonth);
				Log.d(tag, "***---> PrevYear: " + prevYear + " PrevMonth:"
						+ prevMonth + " NextMonth: " + nextMonth
						+ " NextYear: " + nextYear);
			}

			// DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the number of cells before the
			// 1st in a Sunday-first row. For 1 March 2016, a Tuesday, 3 - 1 = 2.
			int currentWeekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
			trailingSpaces = currentWeekDay;
			Log.d(tag, "Week Day:" + currentWeekDay + " is "
					+ getWeekDayAsString(currentWeekDay));
			Log.d(tag, "No. Trailing space to Add: " + trailingSpaces);
			Log.d(tag, "No. of Days in Previous Month: " + daysInPrevMonth);

			// Previous month days
			for (int i = 0; i < trailingSpaces; i++) {
				Log.d(tag,
						"PREV MONTH:= " + prevMonth + " => "
								+ getMonthAsString(prevMonth) + " "
								+ String.valueOf((daysInPrevMonth
										- trailingSpaces + DAY_OFFSET)
										+ i));
				// Takes the last trailingSpaces days of the previous month. For March 2016, 29 - 2
				// + 1 + i gives 28 and 29 February.
				list.add(String.valueOf((daysInPrevMonth - trailingSpaces + DAY_OFFSET) + i)
								+ "-GREY" + "-" + getMonthAsString(prevMonth)
								+ "-" + prevYear + "-" + mm);
			}
			// Device's real month, 0-based, compared by name with the shown month in the today
			// test.
			Calendar testcalender = Calendar.getInstance();
			int month_check = testcalender.get(Calendar.MONTH);

			// Current Month Days
			for (int i = 1; i <= daysInMonth; i++) {
				// Key in the same "month-day" form as the holidays and specialdays tables, e.g.
				// "3-25".
				String holiday = String.valueOf(mm) + "-" + String.valueOf(i);
				Calendar newCalender = Calendar.getInstance();
				// The year is fixed at 2016 here, so weekday styling always follows the 2016
				// calendar.
				newCalender.set(2016, mm - 1, i);

				Log.d(currentMonthName, String.valueOf(i) + " "
						+ getMonthAsString(currentMonth) + " " + yy);
				// The first matching rule wins: today GREEN, then holidays RED1, then special days
				// (RED1 on Sunday, else GREEN), then other Sundays RED, Saturdays BLUE and all
				// remaining days WHITE.
				if (i == getCurrentDayOfMonth() && testcalender.get(Calendar.YEAR) == yy
						&& currentMonthName.equals(getMonthAsString(month_check))) {

					list.add(String.valueOf(i) +
							"-GREEN" + "-" + getMonthAsString(currentMonth)
							+ "-" + yy + "-" + mm);
					// Writes the fragment's date text, e.g. "15 August 2016"; this happens only
					// when today is in the shown month.
					date.setText(String.valueOf(i) + " "
							+ (getMonthAsString(currentMonth)) + " " + yy);
                       
				} else if (Arrays.asList(holidays).contains(holiday)) {

					list.add(String.valueOf(i) + "-RED1" + "-"
							+ (getMonthAsString(currentMonth)) + "-" + yy + "-"
							+ mm);

				} else if (Arrays.asList(specialdays).contains(holiday)) {

					if (newCalender.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {

						list.add(String.valueOf(i) + "-RED1" + "-"
								+ (getMonthAsString(currentMonth)) + "-" + yy
								+ "-" + mm);

					} else {

						list.add(String.valueOf(i) +

								"-GREEN" + "-" + (getMonthAsString(currentMonth))

								+ "-" + yy + "-" + mm);

					}

				} else if (newCalender.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {

					list.add(String.valueOf(i) + "-RED" + "-"
							+ (getMonthAsString(currentMonth)) + "-" + yy + "-"
							+ mm);

				} else if (newCalender.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
					list.add(String.valueOf(i) + "-BLUE" + "-"
							+ (getMonthAsString(currentMonth)) + "-" + yy + "-"
							+ mm);

				} else {
					list.add(String.valueOf(i) + "-WHITE" + "-"
							+ (getMonthAsString(currentMonth)) + "-" + yy + "-"
							+ mm);

				}
			}

			// Next month days
			for (int i = 0; i < list.size() % 7; i++) {
				Log.d(tag, "NEXT MONTH:= " + getMonthAsString(nextMonth));
				// The bound list.size() % 7 is re-read after each add, so the loop adds 7 - r
				// cells, where r is the remainder before it starts, and none when r is 0. January
				// 2016 has 5 + 31 = 36 cells, so r = 1, and days 1..6 of February bring it to 42.
				list.add(String.valueOf(i + 1) + "-GREY" + "-"
						+ getMonthAsString(nextMonth) + "-" + nextYear + "-"
						+ mm);
			}

			// Sets the named-day list shown under the grid and the background image. June gets
			// empty text, and any mm outside 1..12 leaves both unchanged.
			switch (mm) {
			case 1:
				detail.setText(" 1 Jan 2016 : New Year’s Day \n\n 14 Jan 2016 : Makar Sankranti \n\n 15 Jan 2016 : Pongal \n\n 16 Jan 2016 : Guru Govind Singh Jayanti \n\n 26 Jan 2016 : Republic Day");
				background.setImageResource(R.drawable.a1);

				break;

			case 2:
				detail.setText(" 12 Feb 2016 : Vasant Panchami\n\n19 Feb 2016 : Shivaji Jayanti\n\n22 Feb 2016 : Guru Ravidas Jayanti");
				background.setImageResource(R.drawable.a2);
				break;

			case 3:
				detail.setText("4 March 2016 : Dayanand Saraswati Jayanti\n\n7 March 2016 : Maha Shivaratri/Shivaratri\n\n23 March 2016 : Holika Dahana\n\n24 March 2016 : Dolyatra\n\n25 March 2016 : Good Friday\n\n27 March 2016 : Easter Day");
				background.setImageResource(R.drawable.a3);
				break;

			case 4:
				detail.setText("8 April 2016 : Chaitra Sukhladi\n\n 13 April 2016 : Vaisakhi\n\n 14 April 2016 : Ambedkar Jayanti\n\n 15 April 2016 : Rama Navami\n\n 20 April 2016 : Mahavir Jayanti\n\n 21 April 2016 : Hazarat Ali's Birthday");
				background.setImageResource(R.drawable.a4);
				break;

			case 5:
				detail.setText("8 May 2016 : Birthday of Ravindranath\n\n 21 May 2016 : Buddha Purnima/Vesak");
				background.setImageResource(R.drawable.a5);
				break;

			case 6:
				detail.setText("");
				background.setImageResource(R.drawable.a6);
				break;

			case 7:
				detail.setText("1 Jul 2016 : Jamat Ul-Vida\n\n6 Jul 2016 : Rath Yatra\n\n 8 Jul 2016 : Ramzan Id/Eid-ul-Fitar");
				background.setImageResource(R.drawable.a1);
				break;

			case 8:
				detail.setText("15 Aug 2016 : Independence Day\n\n17 Aug 2016 : Parsi New Year\n\n 18 Aug 2016 : Raksha Bandhan\n\n 25 Aug 2016 : Janmashtami");
				background.setImageResource(R.drawable.a2);
				break;
			case 9:
				detail.setText("5 Sep 2016 : Ganesh Chaturthi\n\n 12 Sep 2016 : Bakr Id\n\n 14 Sep 2016 : Onam");
				background.setImageResource(R.drawable.a3);
				break;
			case 10:
				detail.setText("2 Oct 2016 : Mahatma Gandhi Jayanti\n\n 11 Oct 2016 : Dussehra (Maha Navami)\n\n 12 Oct 2016 : Muharram\n\n 16 Oct 2016 : Maharishi Valmiki Jayanti\n\n 19 Oct 2016 : Karaka Chaturthi\n\n 29 Oct 2016 : Naraka Chaturdasi\n\n 30 Oct 2016 : Diwali/Deepavali");
				background.setImageResource(R.drawable.a4);
				break;

			case 11:
				detail.setText("1 Nov 2016 : Bhai Duj\n\n 6 Nov 2016 : Chhat Puja\n\n 24 Nov 2016 : Guru Tegh Bahadur's Martyrdom Day");
				background.setImageResource(R.drawable.a5);
				break;

			case 12:
				detail.setText("13 Dec 2016 : Milad un-Nabi/Id-e-Milad\n\n 24 Dec 2016 : Christmas Eve\n\n 25 Dec 2016 : Christmas");
				background.setImageResource(R.drawable.a6);
				break;

			default:
				break;
			}

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when the grid passes one, otherwise inflates a new cell
			// layout.
			View row = convertView;
			if (row == null) {
				LayoutInflater inflater = (LayoutInflater) _context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.screen_gridcell, parent, false);
			}

			// Get a reference to the Day gridcell
			gridcell = (Button) row.findViewById(R.id.calendar_day_gridcell);

			Log.d(tag, "Current Day: " + getCurrentDayOfMonth());
			// Fields follow the order written by printMonth: 0 day, 1 style, 2 month name, 3 year,
			// 4 shown month number.
			String[] day_color = list.get(position).split("-");
			String theday = day_color[0];
			String themonth = day_color[2];
			String theyear = day_color[3];

			Log.d("count", list.size() + "");

			String text_color = day_color[1];
			String mm = day_color[4];
			gridcell.setText(theday);
			// The tag uses a different order, day-month-year-style-mm, which the adapter's onClick
			// reads by index.
			gridcell.setTag(theday + "-" + themonth + "-" + theyear + "-"
					+ text_color + "-" + mm);

			// GREY days are light grey. GREEN and RED1 also get the highlighted tile background,
			// while WHITE, BLUE and RED change only the text colour.
			if (day_color[1].equals("GREY")) {
				gridcell.setTextColor(getResources().getColor(R.color.lightgray));

			}
			if (day_color[1].equals("GREEN")) {
				gridcell.setTextColor(getResources().getColor(R.color.Green));
				gridcell.setBackgroundResource(R.drawable.calendar_tile_small_noti);
			}
			if (day_color[1].equals("WHITE")) {
				gridcell.setTextColor(getResources().getColor(R.color.black));
			}
			if (day_color[1].equals("BLUE")) {
				gridcell.setTextColor(getResources().getColor(R.color.blue));
			}
			if (day_color[1].equals("RED")) {
				gridcell.setTextColor(getResources().getColor(R.color.red));
			}
			if (day_color[1].equals("RED1")) {
				gridcell.setTextColor(getResources().getColor(R.color.red));
				gridcell.setBackgroundResource(R.drawable.calendar_tile_small_noti);
			}

			gridcell.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Re-reads the entry by position at tap time. Grey cells, years other than
					// 2016 and days without a case in their month's switch show nothing. For a
					// non-grey cell, field 4 is the cell's own month.
					String[] values = getItem(position).split("-");
					String date = values[0];
					String month = values[4];
					String year = values[3];
					if (!values[1].equals("GREY")) {
						if (year.equals("2016")) {

							if (month.equals("1")) {
								// The day field is always a number written by printMonth, so
								// parseInt cannot fail here.
								switch (Integer.parseInt(date)) {

								case 1:

									MyToast.show(getActivity(),
											"New Year's Day", false);
									break;
								case 14:

									MyToast.show(getActivity(),
											"Makar Sankranti", false);
									break;
								case 15:

									MyToast.show(getActivity(), "Pongal", false);
									break;
								case 16:

									MyToast.show(getActivity(),
											"Guru Govind Singh Jayanti", false);
									break;

								case 26:
									MyToast.show(getActivity(),
											"Republic Day", false);
									break;
								}
							} else if (month.equals("2")) {
								switch (Integer.parseInt(date)) {

								case 12:

									MyToast.show(getActivity(),
											"Vasant Panchami", false);
									break;
								case 19:

									MyToast.show(getActivity(),
											"Shivaji Jayanti", false);
									break;
								case 22:

									MyToast.show(getActivity(),
											"Guru Ravidas Jayanti", false);
									break;

								}
							} else if (month.equals("3")) {
								switch (Integer.parseInt(date)) {

								case 4:

									MyToast.show(getActivity(),
											"Dayanand Saraswati" + " Jayanti",
											false);
									break;
								case 7:

									MyToast.show(getActivity(),
											"Maha Shivaratri/Shivaratri", false);
									break;
								case 23:

									MyToast.show(getActivity(),
											"Holika Dahana", false);
									break;
								case 24:

									MyToast.show(getActivity(), "Dolyatra",
											false);
									break;
								case 25:

									MyToast.show(getActivity(), "Good Friday",
											false);
									break;
								case 27:
									MyToast.show(getActivity(), "Easter Day",
											false);
									break;

								}
							} else if (month.equals("4")) {
								switch (Integer.parseInt(date)) {

								case 8:

									MyToast.show(getActivity(),
											"Chaitra Sukhladi", false);
									break;
								case 13:

									MyToast.show(getActivity(), "Vaisakhi",
											false);
									break;
								case 14:

									MyToast.show(getActivity(),
											"Ambedkar Jayanti", false);
									break;
								case 15:

									MyToast.show(getActivity(), "Rama Navami",
											false);
									break;

								case 20:
									MyToast.show(getActivity(),
											"Mahavir Jayanti", false);
									break;
								case 21:
									MyToast.show(getActivity(),
											"Hazarat Ali's Birthday", false);
									break;
								}
							} else if (month.equals("5")) {
								switch (Integer.parseInt(date)) {

								case 8:

									MyToast.show(getActivity(),
											"Birthday of Ravindranath", false);
									break;
								case 21:

									MyToast.show(getActivity(),
											"Buddha Purnima/Vesak", false);
									break;

								}
							} else if (month.equals("7")) {
								switch (Integer.parseInt(date)) {

								case 1:

									MyToast.show(getActivity(), "Jamat Ul-Vida",
											false);
									break;
								case 6:

									MyToast.show(getActivity(), "Rath Yatra",
											false);
									break;
								case 8:
									MyToast.show(getActivity(),
											"Ramzan Id/Eid-ul-Fitar", false);
									break;

								}
							} else if (month.equals("8")) {
								switch (Integer.parseInt(date)) {

								case 15:

									MyToast.show(getActivity(),
											"Independence Day", false);
									break;
								case 17:

									MyToast.show(getActivity(),
											"Parsi New Year", false);
									break;
								case 18:

									MyToast.show(getActivity(),
											"Raksha Bandhan (Rakhi)", false);
									break;

								case 25:
									MyToast.show(getActivity(),
											"Janmashtami", false);
									break;
								}
							} else if (month.equals("9")) {
								switch (Integer.parseInt(date)) {

								case 5:

									MyToast.show(getActivity(),
											"Ganesh Chaturthi/Vinayaka Chaturthi", false);
									break;
								case 12:

									MyToast.show(getActivity(),
											"Bakr Id/Eid ul-Adha", false);
									break;
								case 14:

									MyToast.show(getActivity(), "Onam", false);
									break;

								}
							} else if (month.equals("10")) {
								switch (Integer.parseInt(date)) {

								case 2:
									MyToast.show(getActivity(),
											"Mahatma Gandhi Jayanti", false);
									break;
								case 11:
									MyToast.show(getActivity(),
											"Dussehra (Maha Navami)", false);
									break;
								case 12:
									MyToast.show(getActivity(),
											"Muharram/Ashura", false);
									break;
								case 16:
									MyToast.show(getActivity(),
											"Maharishi Valmiki Jayanti", false);
									break;
								case 19:
									MyToast.show(getActivity(),
											"Karaka Chaturthi (Karva Chauth)", false);
									break;
								case 29:
									MyToast.show(getActivity(), "Naraka Chaturdasi",
											false);
									break;
								case 30:

									MyToast.show(getActivity(), "Diwali/Deepavali",
											false);
									break;
								case 31:

									MyToast.show(getActivity(), "Govardhan Puja",
											false);
									break;

								}
							} else if (month.equals("11")) {
								switch (Integer.parseInt(date)) {

								case 1:

									MyToast.show(getActivity(), "Bhai Duj", false);
									break;
								case 6:

									MyToast.show(getActivity(),
											"Chhat Puja (Pratihar Sashthi/Surya Sashthi)", false);
									break;

								case 24:
									MyToast.show(getActivity(),
											"Guru Tegh Bahadur's Martyrdom Day", false);
									break;
								}
							} else if (month.equals("12")) {
								switch (Integer.parseInt(date)) {

								case 13:

									MyToast.show(getActivity(),
											"Milad un-Nabi/Id-e-Milad", false);
									break;

								case 24:

									MyToast.show(getActivity(), "Christmas Eve",
											false);
									break;
								case 25:

									MyToast.show(getActivity(), "Christmas", false);
									break;

								}
							}
						}

					}
				}
			});

			return row;
		}

		@Override
		public void onClick(View view) {
			// Relies on the tag order set in getView: index 4 is the shown month and index 0 is
			// the day.
			String[] values = ((String) view.getTag()).split("-");
			Log.d(tag, values[4] + "-" + values[0]);
		}

		public int getCurrentDayOfMonth() {
			return currentDayOfMonth;
		}

		private void setCurrentDayOfMonth(int currentDayOfMonth) {
			this.currentDayOfMonth = currentDayOfMonth;
		}

		public void setCurrentWeekDay(int currentWeekDay) {
			this.currentWeekDay = currentWeekDay;
		}

		public int getCurrentWeekDay() {
			return currentWeekDay;
		}

		@Override
		public long getItemId(int position) {
			// Every cell reports id 0.
			return 0;
		}
	}

	/**
	 * Shows text in a centred custom toast with a fixed image; isLong chooses LENGTH_LONG,
	 * otherwise LENGTH_SHORT.
	 */
	public static class MyToast {
		public static void show(Context context, String text, boolean isLong) {
			// Inflated with a null root because the toast window, not a parent view, holds the
			// layout.
			View layout = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.toast_layout,

					null);
			// Set the image of the imageview from the layout
			ImageView toast_image = (ImageView) layout
					.findViewById(R.id.toast_image);
			toast_image.setImageResource(R.drawable.ice);
			// Set the text to the text view from the layout
			TextView textV = (TextView) layout.findViewById(R.id.toast_text);
			// Set the text of the text view
			textV.setText(text);

			// Create the toast and set the view to be the top one above
			Toast toast = new Toast(context);
			// Set the position of the toast to the center
			toast.setGravity(Gravity.CENTER, 0, 0);
			// Set the duration (length) of the toast
			toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			// Set the view of the toast (the view we created before)
			toast.setView(layout);
			// Finally show the toast
			toast.show();
		}
	}
}
