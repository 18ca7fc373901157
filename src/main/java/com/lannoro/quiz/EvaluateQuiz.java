/*
 * Scores a finished quiz held as question maps and adds the counts to per-type totals kept in the
 * default SharedPreferences. The one shared instance resets its counts at each call, so
 * getCorrectCount and getWrongCount give only the latest quiz's result and must be read after
 * evaluateQuiz.
 */
package com.lannoro.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Counts the right and wrong answers of a finished quiz and adds them to the running totals of
 * its type, which the report card reads.
 */
public class EvaluateQuiz
{
	private static EvaluateQuiz singleInstance = new EvaluateQuiz();
	private int correctCount;
	private int wrongCount;
	
	public static EvaluateQuiz getSingleInstance()
	{
		return singleInstance;
	}
	
	public void evaluateQuiz(ArrayList<LinkedHashMap<String, String>> quiz, int type, Context context)
	{
		correctCount = 0;
		wrongCount = 0;
		for (LinkedHashMap<String, String> question : quiz)
		{
			// Every map needs CORRECT_ANSWER; a question left unanswered has a null
			// ATTEMPTED_ANSWER and counts as wrong.
			if (question.get("CORRECT_ANSWER").equals(question.get("ATTEMPTED_ANSWER")))
				correctCount++;
			else
				wrongCount++;
		}
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Read, add, write for each key: a stored 7 plus 2 for type 2 saves 9. commit writes at
		// once, so a report built next sees the new totals.
		preferences.edit()
				.putInt("ALL_CORRECT_ATTEMPTS_" + type, preferences.getInt("ALL_CORRECT_ATTEMPTS_" + type, 0) + correctCount)
				.putInt("ALL_WRONG_ATTEMPTS_" + type, preferences.getInt("ALL_WRONG_ATTEMPTS_" + type, 0) + wrongCount)
				.commit();
	}
	
	public int getCorrectCount()
	{
		return correctCount;
	}
	
	public int getWrongCount()
	{
		return wrongCount;
	}
}
