/*
 * Robolectric tests of the launcher screen, which is started from the manifest's launcher intent
 * so the test does not fix which class that is. A first start must show the privacy layout and
 * wait for the letsGo tap, which stores appprivacy and opens MainActivity. Once appprivacy is
 * true, the layout stays hidden and MainActivity opens by itself after about four seconds.
 */
package com.dorravio.happyramadan.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** Starts the app as a launcher does, from the manifest's launcher intent. */
	private Activity launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	private static void assertOpensMainAndCloses(Activity splash) {
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void firstStartAsksForPrivacyAcceptance() throws Exception {
		Activity splash = launch();
		assertTrue(splash instanceof Splash);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.mainLayout).getVisibility());
		assertTrue(((TextView) splash.findViewById(R.id.sampleText)).getText().toString().contains("Privacy Policy"));

		splash.findViewById(R.id.letsGo).performClick();
		// Mode 0 is MODE_PRIVATE; the flag lives in preferences named after the package.
		assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("appprivacy", false));
		assertOpensMainAndCloses(splash);
	}

	@Test
	public void laterStartMovesOnAfterFourSeconds() throws Exception {
		// commit writes synchronously, so the flag is stored before the launch reads it.
		app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("appprivacy", true).commit();
		Activity splash = launch();
		assertEquals(View.GONE, splash.findViewById(R.id.mainLayout).getVisibility());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// Half a second past the four-second delay, in real time and without idling the looper.
		Thread.sleep(4500);
		assertOpensMainAndCloses(splash);
	}
}
