/*
 * Tests the report card after two antonym quizzes, and the banner's store link. Totals add up over
 * quizzes: 7+2 right and 3+8 wrong give 9 and 11, shown as 45% accuracy, while types not taken
 * read 0 and 0%.
 */
package com.lannoro.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportTest
{
	private static String cell(TableRow row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void reportSumsTheTotalsOfEveryQuizTaken() throws Exception
	{
		QuizRun.answerAll(QuizRun.startQuiz(R.id.antonyms), 7);
		QuizRun.answerAll(QuizRun.startQuiz(R.id.antonyms), 2);

		Activity home = QuizRun.startApp();
		home.findViewById(R.id.reportCardButton).performClick();
		TableLayout table = QuizRun.next(home, Report.class).findViewById(R.id.reportItemContainer);

		// Seven children for six types; the loop starts at 1, so the first child is not a type
		// row.
		assertEquals(7, table.getChildCount());
		for (int i = 1; i < table.getChildCount(); i++)
		{
			TableRow row = (TableRow) table.getChildAt(i);
			boolean taken = cell(row, R.id.conceptDesc).equals("Antonyms");
			assertEquals(taken ? "9" : "0", cell(row, R.id.correctCount));
			assertEquals(taken ? "11" : "0", cell(row, R.id.wrongCount));
			// 9 right of 20 answers is 45%.
			assertEquals(taken ? "45%" : "0%", cell(row, R.id.accuracy));
		}
	}

	@Test
	public void bannerOpensTheStorePage() throws Exception
	{
		Activity home = QuizRun.startApp();
		home.findViewById(R.id.banner).performClick();

		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The id after details? is the running app's package name.
		assertEquals("market://details?id=com.lannoro.quiz", intent.getDataString());
	}
}
