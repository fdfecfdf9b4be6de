/*
 * Starts Splash on its own. It must write splash = true and month = 1 into adCheck at once, then
 * after two seconds start MainActivity1, finish, and only then set Splash.ad to false.
 */
package com.gartator.uscalender2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void opensMainActivity1AfterTwoSeconds() {
		// Splash.ad is static and outlives a test, so it is set to true here to prove that the
		// splash is what clears it.
		Splash.ad = true;
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		SharedPreferences prefs = splash.getSharedPreferences("adCheck", Context.MODE_PRIVATE);
		assertTrue(prefs.getBoolean("splash", false));
		assertEquals(1, prefs.getInt("month", 0));

		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(Splash.ad);

		// Together with the 1900 ms before, these 100 ms reach the two-second delay.
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity1.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertFalse(Splash.ad);
	}
}
