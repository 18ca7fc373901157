/*
 * Robolectric tests of the start screen, driven through QuizRun. The launcher opens Home with six
 * labelled buttons and logs an analytics session; each type button opens QuizIntro with its type,
 * header and instruction; the intro's home button and back key return to Home with CLEAR_TOP; and
 * every screen starts its session again after a stop and restart. Native graphics mode lets the
 * first test draw the real screen into a PNG.
 */
package com.lannoro.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest
{
	/**
	 * Same order as Home's buttons and LannoRoConstants.QUIZ_TYPES, so index i names one type
	 * across these tests.
	 */
	private static final int[] TYPE_BUTTONS = {R.id.wordmeaning, R.id.antonyms, R.id.synonyms,
			R.id.oddoneout, R.id.hindienglish, R.id.englishhindi};

	/** The app's start, as the README runs it: saves a picture of the first screen to target/home.png. */
	@Test
	public void launcherOpensHomeWithSixQuizButtons() throws Exception
	{
		Activity home = QuizRun.startApp();

		assertTrue(home instanceof Home);
		String[] labels = {"Word Meaning", "Antonyms", "Synonyms", "Odd One Out", "Hindi to English", "English to Hindi"};
		for (int i = 0; i < TYPE_BUTTONS.length; i++)
			assertEquals(labels[i], ((Button) home.findViewById(TYPE_BUTTONS[i])).getText().toString());
		// Reads the lines FlurryAgent logs; the first comes from Home.onCreate.
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").get(0).msg.startsWith("session started"));

		View screen = home.getWindow().getDecorView();
		// setup has attached and laid out the window, so the decor view has the emulated screen's
		// size and drawing it renders the whole window.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream fails if the target
		// folder does not exist.
		try (FileOutputStream out = new FileOutputStream("target/home.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void eachQuizTypeOpensItsIntro() throws Exception
	{
		String[] instructions = {"its meaning", "the opposite", "the same", "does not belong", "its English", "its Hindi"};
		for (int i = 0; i < TYPE_BUTTONS.length; i++)
		{
			// A fresh app for each type, so the intent next() reads is the one this click started.
			Activity home = QuizRun.startApp();
			Button type = home.findViewById(TYPE_BUTTONS[i]);
			type.performClick();
			QuizIntro intro = QuizRun.next(home, QuizIntro.class);

			assertEquals(LannoRoConstants.QUIZ_TYPES[i], intro.QUIZTYPE);
			assertEquals(type.getText(), ((TextView) intro.findViewById(R.id.quizHeader)).getText().toString());
			// Only a telling part of each instruction is matched, so the wording around it can
			// change.
			assertTrue(((TextView) intro.findViewById(R.id.quizInstructionDetail)).getText().toString().contains(instructions[i]));
		}
	}

	@Test
	public void homeButtonAndBackKeyReturnToHome() throws Exception
	{
		Activity home = QuizRun.startApp();
		home.findViewById(R.id.antonyms).performClick();
		QuizIntro intro = QuizRun.next(home, QuizIntro.class);

		intro.findViewById(R.id.homeButton).performClick();
		Intent byButton = shadowOf(intro).getNextStartedActivity();
		// Called directly, so the test sees what QuizIntro itself does with the back key.
		intro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent byBackKey = shadowOf(intro).getNextStartedActivity();

		for (Intent intent : new Intent[] {byButton, byBackKey})
		{
			assertEquals(Home.class.getName(), intent.getComponent().getClassName());
			// CLEAR_TOP removes the screens above an existing Home instead of stacking another
			// Home over them.
			assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	/** Each screen ends its analytics session when it stops, and starts one again when it comes back. */
	@Test
	public void screensRestartTheirSessionWhenTheyComeBack() throws Exception
	{
		// A finished quiz first fills the shared quiz and totals, so each screen built alone below
		// has data to show.
		QuizRun.answerAll(QuizRun.startQuiz(R.id.antonyms), 5);
		for (Class<? extends Activity> screen : List.of(Home.class, QuizIntro.class, Quiz.class, QuizResult.class, ShowAttempt.class, Report.class))
		{
			Intent intent = new Intent().putExtra("CORRECT_ATTEMPTS", 5);
			// Runs create to resume through a stop and restart; the last log must then be the
			// start from onRestart for that class, such as "session started: Quiz".
			Robolectric.buildActivity(screen, intent).setup().pause().stop().restart().resume();
			List<LogItem> logs = ShadowLog.getLogsForTag("FlurryAgent");
			assertEquals("session started: " + screen.getSimpleName(), logs.get(logs.size() - 1).msg);
		}
	}
}
