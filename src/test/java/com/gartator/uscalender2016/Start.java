/*
 * Chains the launch by hand, because Robolectric records the intent an activity starts but does
 * not launch it. The splash is built from the launcher intent, two seconds of looper time pass,
 * and the intent it recorded builds MainActivity1. Native graphics mode makes the decor view draw
 * real pixels into the bitmap.
 */
package com.gartator.uscalender2016;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as a phone's launcher does, and writes the screen that it ends
 * on to target/screen.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.gartator.uscalender2016");
		Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		// Two seconds is the splash delay; with less time no intent has been recorded yet and next
		// is null.
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// visible() attaches the window so the decor view is laid out with a size. The idle then
		// runs posted work such as the fragment transaction.
		Activity main = Robolectric.buildActivity(MainActivity1.class, next).setup().visible().get();
		ShadowLooper.idleMainLooper();
		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which Maven sets to the project folder.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + main.getClass().getSimpleName() + "; its screen is in target/screen.png");
	}
}
