/*
 * Robolectric tests that drive MainActivity through its lights toggle, pattern button, siren
 * toggle, options menu and back key. Each test gets a fresh, resumed activity from open(). Light
 * output is read as the drawable resource id on the L1 view after stepping the main looper by set
 * milliseconds, so flash timing is checked frame by frame. Siren checks read the activity's
 * mPlayer through its shadow state. Exit paths share one check that the lifecycle ends with the
 * player released and the frames frozen.
 */
package com.telnedor.policelightsandsiren.police.light.free.siren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ToggleButton lights, siren;
	private Button pattern;

	@Before
	public void open() {
		// Every data source gets an empty MediaInfo, so the shadow player accepts whatever siren
		// source the activity sets.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// setup() takes the activity through create, start, resume and visible, so views can be
		// found and clicked at once.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		lights = activity.findViewById(R.id.toggleButton1);
		pattern = activity.findViewById(R.id.button1);
		siren = activity.findViewById(R.id.toggleButton2);
	}

	/**
	 * Works only for backgrounds inflated from a resource; it yields that R.drawable id, so frames
	 * compare as plain ints.
	 */
	private static int drawn(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	// Runs the looper for ms and answers the light frame that the background then shows.
	private int frameAfter(long ms) {
		// Advances the paused main-looper clock by ms and runs every task due by then; 0 runs only
		// what is already due.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
		return drawn(activity.findViewById(R.id.L1));
	}

	// Closes the finished activity as the framework does, then checks that the siren player is
	// released and no flash tick runs any more.
	private void closedWithNothingLeftRunning() {
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mPlayer).getState());
		// Two reads 90 ms apart must match, so no tick is left to change the frame.
		int frame = frameAfter(0);
		assertEquals(frame, frameAfter(90));
	}

	@Test
	public void opensDarkWithPatternAndSirenDisabled() {
		assertFalse(lights.isChecked());
		assertEquals(R.drawable.lb, frameAfter(0));
		assertFalse(pattern.isEnabled());
		assertFalse(siren.isEnabled());
	}

	@Test
	public void lightsFlashPatternOneUntilSwitchedOff() {
		lights.performClick();
		assertTrue(pattern.isEnabled() && siren.isEnabled());
		int lka = R.drawable.lka, lma = R.drawable.lma, lb = R.drawable.lb;
		// Twelve ticks 90 ms apart: five lka/lb pairs, then lma and lb.
		for (int frame : new int[] {lka, lb, lka, lb, lka, lb, lka, lb, lka, lb, lma, lb}) {
			assertEquals(frame, frameAfter(90));
		}
		lights.performClick();
		assertEquals(lb, frameAfter(0));
		// Still lb after 1000 ms, so switching off cancels the ticks and does not just pause them.
		assertEquals(lb, frameAfter(1000));
		assertFalse(pattern.isEnabled());
		assertFalse(siren.isEnabled());
	}

	@Test
	public void patternCyclesWithItsOwnFramesAndBeat() {
		lights.performClick();
		// One click moves to the second pattern. It shows lka at 90 and 180 ms, then lma only 60
		// ms later, a different beat.
		pattern.performClick();
		assertEquals(R.drawable.b2, drawn(pattern));
		assertEquals(R.drawable.lka, frameAfter(90));
		assertEquals(R.drawable.lka, frameAfter(90));
		assertEquals(R.drawable.lma, frameAfter(60));
		pattern.performClick();
		assertEquals(R.drawable.b3, drawn(pattern));
		assertEquals(R.drawable.lmka, frameAfter(150));
		assertEquals(R.drawable.lb, frameAfter(90));
		// A third click wraps back to b1 and the first pattern's lka at 90 ms.
		pattern.performClick();
		assertEquals(R.drawable.b1, drawn(pattern));
		assertEquals(R.drawable.lka, frameAfter(90));
	}

	@Test
	public void sirenLoopsUntilItsToggleOrTheLightsGoOff() {
		lights.performClick();
		siren.performClick();
		assertTrue(activity.mPlayer.isPlaying() && activity.mPlayer.isLooping());
		siren.performClick();
		// Holds the stopped player, because turning the siren on again replaces mPlayer.
		MediaPlayer first = activity.mPlayer;
		assertFalse(first.isPlaying());
		siren.performClick();
		// Turning on again releases the old player, which puts it in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		lights.performClick();
		// Lights off also stops the siren and unchecks and disables its toggle.
		assertFalse(activity.mPlayer.isPlaying() || siren.isChecked() || siren.isEnabled());
	}

	@Test
	public void menuShowsAboutOpensStorePageAndExits() {
		lights.performClick();
		siren.performClick();
		// RoboMenu lets the test fill the menu directly; items are then read by index 0 to 2.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("About", menu.getItem(0).getTitle());
		activity.onOptionsItemSelected(menu.getItem(0));
		assertEquals(" Police Lights Thank You For Using",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("Other Apps", menu.getItem(1).getTitle());
		activity.onOptionsItemSelected(menu.getItem(1));
		// Robolectric records the intent and launches nothing.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", store.getDataString());
		assertEquals("Exit", menu.getItem(2).getTitle());
		activity.onOptionsItemSelected(menu.getItem(2));
		closedWithNothingLeftRunning();
	}

	@Test
	public void backStopsTheSirenAndCloses() {
		lights.performClick();
		siren.performClick();
		activity.onBackPressed();
		assertFalse(activity.mPlayer.isPlaying());
		closedWithNothingLeftRunning();
	}
}
