/*
 * Tests the review screen and its definition buttons. After a quiz all ten questions are listed,
 * with the user's answer in red, the right one in dark green and a right or wrong mark; a
 * definition button fetches through WorknikFetcher from a local WordnikServer reached as the HTTP
 * proxy; and with no active network the toast is shown instead.
 */
package com.lannoro.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

import wordnik.WordnikServer;

@RunWith(RobolectricTestRunner.class)
public class ShowAttemptTest
{
	/** Takes a quiz of the given type with the first {@code right} answers right, then opens the review. */
	private static ShowAttempt review(int typeButton, int right) throws Exception
	{
		// QuizRun answers the first right questions correctly, so 9 leaves only question 10 wrong
		// and 0 makes every answer wrong.
		QuizResult result = QuizRun.answerAll(QuizRun.startQuiz(typeButton), right);
		result.findViewById(R.id.reviewQuiz).performClick();
		return QuizRun.next(result, ShowAttempt.class);
	}

	/**
	 * Matched by prefix because the user's answer has " (Your Answer)" appended; the first option
	 * that starts with the text wins.
	 */
	private static TextView option(View question, String text)
	{
		for (int id : new int[] {R.id.optionone, R.id.optiontwo, R.id.optionthree, R.id.optionfour})
		{
			TextView option = question.findViewById(id);
			if (option.getText().toString().startsWith(text))
				return option;
		}
		throw new AssertionError("no option " + text);
	}

	@Test
	public void reviewMarksYourAnswerAndTheRightOne() throws Exception
	{
		ShowAttempt attempt = review(R.id.wordmeaning, 9);
		LinearLayout container = attempt.findViewById(R.id.attemptContainer);

		assertEquals(10, container.getChildCount());
		// The review lists the quiz kept in LannoRoConstants; with right at 9, index 9 is the one
		// wrong answer.
		LinkedHashMap<String, String> last = LannoRoConstants.getQuiz().get(9);
		View question = container.getChildAt(9);
		assertEquals("10. " + last.get("QUESTION_TEXT"), ((TextView) question.findViewById(R.id.questionDesc)).getText().toString());
		TextView yours = option(question, last.get("ATTEMPTED_ANSWER"));
		assertEquals(last.get("ATTEMPTED_ANSWER") + " (Your Answer)", yours.getText().toString());
		assertEquals(Color.RED, yours.getCurrentTextColor());
		// The last answer is wrong, so the two lookups find different rows.
		assertEquals(Color.parseColor("#00611C"), option(question, last.get("CORRECT_ANSWER")).getCurrentTextColor());
		ImageView mark = question.findViewById(R.id.questionEvalImage);
		assertEquals(R.drawable.answerwrong, shadowOf(mark.getDrawable()).getCreatedFromResId());
		mark = container.getChildAt(0).findViewById(R.id.questionEvalImage);
		assertEquals(R.drawable.answerright, shadowOf(mark.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void definitionButtonShowsWordNetDefinitions() throws Exception
	{
		// Port 0 lets the system pick a free port, read back from the server's address.
		HttpServer server = WordnikServer.start(0);
		// Knicker's plain HTTP request then goes to the local server, which serves it on the
		// requested path.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
		try
		{
			ShowAttempt attempt = review(R.id.synonyms, 0);
			// worknik1 looks up the first question's OPTION1, so the dialog title must be that
			// word.
			QuizRun.clickAndRunTask(attempt, R.id.worknik1);

			ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
			assertEquals(LannoRoConstants.getQuiz().get(0).get("OPTION1"), dialog.getTitle().toString());
			// Each definition must read "(part of speech) " and then a word character, as
			// WorknikFetcher formats it; (?s) lets the rest span lines.
			assertTrue(dialog.getMessage().toString(), dialog.getMessage().toString().matches("(?s)\\((noun|verb|adj|adv)\\) \\w.*"));
		}
		finally
		{
			// Cleared so the proxy does not reach other tests in the same JVM.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	@Test
	public void definitionButtonWithoutNetworkShowsToast() throws Exception
	{
		ShowAttempt attempt = review(R.id.oddoneout, 0);
		// A null active network is what WorknikFetcher treats as offline.
		shadowOf((ConnectivityManager) attempt.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		attempt.findViewById(R.id.worknik2).performClick();

		// The toast carries a custom view, so its text is read from R.id.text inside it.
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		assertEquals("Please enable your internet settings!", text.getText().toString());
	}
}
