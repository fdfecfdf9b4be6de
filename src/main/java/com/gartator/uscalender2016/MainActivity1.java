/*
 * Shows one of two fragments in the content frame, either the MainActivity calendar or the
 * holidays list, with a side drawer that lists both. onCreate routes the drawer list's clicks to
 * this activity and puts the calendar in only on a fresh start, since after a restore the fragment
 * manager brings back what was shown. A drawer pick replaces the frame and closes the drawer. Both
 * fragment callbacks only open it.
 */
package com.gartator.uscalender2016;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Hosts the calendar and the holiday list, and the drawer that switches between them.
 */
public class MainActivity1 extends Activity implements
		MainActivity.MyFragmentCallback1, holidays.MyFragmentCallback,
		AdapterView.OnItemClickListener {
	private DrawerLayout mDrawerLayout;
	private ListView drawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerList.setOnItemClickListener(this);
		if (savedInstanceState == null) {
			show(new MainActivity());
		}
	}

	private void show(Fragment fragment) {
		getFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment).commit();
	}

	// Entry 0 of drawer_items is the calendar, entry 1 the holiday list.
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any position other than 0 shows the holiday list.
		show(position == 0 ? new MainActivity() : new holidays());
		mDrawerLayout.closeDrawer(drawerList);
	}

	@Override
	public void openDrawer1() {
		mDrawerLayout.openDrawer(drawerList);
	}

	@Override
	public void openDrawer() {
		mDrawerLayout.openDrawer(drawerList);
	}
}
