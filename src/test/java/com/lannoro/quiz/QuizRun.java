/*
 * Test helper that drives the app through the clicks a user makes: it finds the launcher through
 * the package manager, follows each started intent with Robolectric, runs background tasks on
 * demand and answers questions by comparing option labels with the generated quiz. Calls chain:
 * startApp, then next after each click; startQuiz reaches Quiz, and answerAll reaches QuizResult.
 */
package com.lannoro.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.LinkedHashMap;

/** Walks the app's screens as a user does, starting from the launcher activity. */
final class QuizRun
{
	private static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};

	/** Starts the activity that the manifest marks MAIN/LAUNCHER, found through the package manager. */
	static Activity startApp() throws ClassNotFoundException
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Throws ClassNotFoundException if the manifest's launcher class is not on the test
		// classpath.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/** Opens the activity that {@code from} started last, after checking that it is {@code type}. */
	static <T extends Activity> T next(Activity from, Class<T> type)
	{
		// getNextStartedActivity removes the intent it returns, so each start can be followed
		// once; if nothing was started it gives null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Clicks a view and runs the AsyncTask that the click starts to its end on the UI thread. */
	static void clickAndRunTask(Activity activity, int viewId)
	{
		// The paused executor holds the click's task until runAll; idling the main looper
		// afterwards delivers onPostExecute, so both halves of the task finish before this
		// returns.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		activity.findViewById(viewId).performClick();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** From a new start of the app: chooses the quiz type on Home and presses Start on QuizIntro. */
	static Quiz startQuiz(int typeButton) throws ClassNotFoundException
	{
		Activity home = startApp();
		home.findViewById(typeButton).performClick();
		QuizIntro intro = next(home, QuizIntro.class);
		clickAndRunTask(intro, R.id.questionStartButton);
		return next(intro, Quiz.class);
	}

	/** Checks the option with the right answer for the current question, or a wrong one. */
	static void check(Quiz quiz, boolean right)
	{
		// counter indexes the question on screen in the same maps GenerateQuiz built.
		LinkedHashMap<String, String> question = GenerateQuiz.getSingleInstance().getQuiz().get(quiz.counter);
		for (int option : OPTIONS)
		{
			RadioButton button = quiz.findViewById(option);
			// Clicks the first option whose match with CORRECT_ANSWER equals right; if none
			// qualifies, nothing is checked.
			if (button.getText().toString().equals(question.get("CORRECT_ANSWER")) == right)
			{
				button.performClick();
				return;
			}
		}
	}

	/** Answers the first {@code right} questions right and the others wrong, then opens QuizResult. */
	static QuizResult answerAll(Quiz quiz, int right)
	{
		// Ten questions, as GenerateQuiz builds them: with right 6, indices 0 to 5 are answered
		// right and 6 to 9 wrong.
		for (int i = 0; i < 10; i++)
		{
			check(quiz, i < right);
			quiz.findViewById(R.id.questionTransitionButton).performClick();
		}
		return next(quiz, QuizResult.class);
	}

	private QuizRun()
	{
	}
}
