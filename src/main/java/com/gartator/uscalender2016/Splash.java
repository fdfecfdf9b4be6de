package com.gartator.uscalender2016;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

public class Splash extends Activity {
	/**
	 * Delay in milliseconds before the main screen opens; 2000 means two seconds.
	 */
	private static int SPLASH_TIME_OUT = 2000;
	static boolean ad=true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		SharedPreferences addCheck = getSharedPreferences("adCheck", MODE_PRIVATE);
		SharedPreferences.Editor addCheckEditor = addCheck.edit();

		addCheckEditor.putBoolean("splash", true);

		addCheckEditor.putInt("month", 1);
		// commit writes synchronously, so both values are stored before the timer below can open
		// MainActivity1.
		addCheckEditor.commit();

		// The handler posts to the main thread, so the runnable can start an activity and finish
		// this one.
		new Handler().postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

			@Override
			public void run() {
				ad=false;
				// This method will be executed once the timer is over
				// Start your app main activity
				Intent i = new Intent(Splash.this, MainActivity1.class);
				startActivity(i);

				// close this activity
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
}
