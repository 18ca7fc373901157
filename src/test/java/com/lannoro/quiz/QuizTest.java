/*
 * Robolectric tests of the quiz screen reached through QuizRun. A full quiz of six right and four
 * wrong answers shows those counts and links on to a new intro or the review; Next refuses to move
 * without a checked option and highlights only the checked one; and a double tap on Start opens
 * one quiz and one progress dialog that is closed afterwards.
 */
package com.lannoro.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest
{
	private static String text(android.app.Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void wholeQuizCountsRightAndWrongAnswers() throws Exception
	{
		Quiz quiz = QuizRun.startQuiz(R.id.hindienglish);

		assertEquals("1/10", text(quiz, R.id.questionNo));
		assertEquals(GenerateQuiz.getSingleInstance().getQuiz().get(0).get("QUESTION_TEXT"), text(quiz, R.id.questionBox));
		// The Hindi-to-English quiz must set its own typeface on the options.
		assertNotEquals(Typeface.DEFAULT, ((RadioButton) quiz.findViewById(R.id.option1)).getTypeface());
		// Answers are chosen against GenerateQuiz's maps, so the counts hold whichever questions
		// the shuffle picked.
		QuizResult result = QuizRun.answerAll(quiz, 6);

		assertEquals("Correct : 6", text(result, R.id.correctCount));
		assertEquals("Wrong : 4", text(result, R.id.wrongCount));
		result.findViewById(R.id.newQuiz).performClick();
		// next pops the intent it reads, so the review click below is checked on its own intent.
		QuizRun.next(result, QuizIntro.class);
		result.findViewById(R.id.reviewQuiz).performClick();
		QuizRun.next(result, ShowAttempt.class);
	}

	@Test
	public void nextNeedsACheckedOptionWhichIsHighlighted() throws Exception
	{
		Quiz quiz = QuizRun.startQuiz(R.id.wordmeaning);
		RadioButton option2 = quiz.findViewById(R.id.option2);
		RadioButton option3 = quiz.findViewById(R.id.option3);

		// Nothing is checked yet, so the screen must stay on question 1 and start nothing.
		quiz.findViewById(R.id.questionTransitionButton).performClick();
		assertEquals("Please select an option to proceed", ShadowToast.getTextOfLatestToast());
		assertEquals("1/10", text(quiz, R.id.questionNo));
		assertNull(shadowOf(quiz).getNextStartedActivity());

		option2.performClick();
		// The checked option gets a background, which it loses when another option is checked.
		assertNotNull(option2.getBackground());
		option3.performClick();
		assertNull(option2.getBackground());
		assertNotNull(option3.getBackground());
		String checked = option3.getText().toString();
		quiz.findViewById(R.id.questionTransitionButton).performClick();
		assertEquals("2/10", text(quiz, R.id.questionNo));
		// After Next the checked label is stored as ATTEMPTED_ANSWER in the first question's map.
		assertEquals(checked, GenerateQuiz.getSingleInstance().getQuiz().get(0).get("ATTEMPTED_ANSWER"));
	}

	@Test
	public void startTappedTwiceOpensOneQuiz() throws Exception
	{
		Activity home = QuizRun.startApp();
		home.findViewById(R.id.synonyms).performClick();
		QuizIntro intro = QuizRun.next(home, QuizIntro.class);
		// Installed before both taps, so neither task runs before the second tap, as with two
		// quick taps.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);

		intro.findViewById(R.id.questionStartButton).performClick();
		intro.findViewById(R.id.questionStartButton).performClick();
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();

		QuizRun.next(intro, Quiz.class);
		// A second started intent here would mean the second tap opened another quiz.
		assertNull(shadowOf(intro).getNextStartedActivity());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
