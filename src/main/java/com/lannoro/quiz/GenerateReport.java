/*
 * Builds one report row per entry of LannoRoConstants.QUIZ_TYPES, pairing the header string at the
 * same index with the running totals EvaluateQuiz keeps under ALL_CORRECT_ATTEMPTS_ and
 * ALL_WRONG_ATTEMPTS_ plus the type code. Each call replaces the shared instance's earlier report,
 * so getQuizReport must follow generateQuizReport.
 */
package com.lannoro.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Builds the report card: for each quiz type its description and the totals of correct and
 * wrong answers that EvaluateQuiz has kept over all quizzes taken.
 */
public class GenerateReport
{
	private static GenerateReport singleInstance = new GenerateReport();
	private ArrayList<LinkedHashMap<String, String>> quizReport;
	
	public static GenerateReport getSingleInstance()
	{
		return singleInstance;
	}
	
	public void generateQuizReport(Context context)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		quizReport = new ArrayList<LinkedHashMap<String, String>>();
		// QUIZ_TYPES and QUIZ_HEADERS must keep the same length and order, or rows pair the wrong
		// header.
		for (int i = 0; i < LannoRoConstants.QUIZ_TYPES.length; i++)
		{
			int type = LannoRoConstants.QUIZ_TYPES[i];
			LinkedHashMap<String, String> concept = new LinkedHashMap<String, String>();
			concept.put("CONCEPT_DESCRIPTION", context.getString(LannoRoConstants.QUIZ_HEADERS[i]));
			// A type never taken reads 0; counts are turned into strings for the row maps.
			concept.put("ALL_CORRECT_ATTEMPTS", Integer.toString(preferences.getInt("ALL_CORRECT_ATTEMPTS_" + type, 0)));
			concept.put("ALL_WRONG_ATTEMPTS", Integer.toString(preferences.getInt("ALL_WRONG_ATTEMPTS_" + type, 0)));
			quizReport.add(concept);
		}
	}
	
	public ArrayList<LinkedHashMap<String, String>> getQuizReport()
	{
		return quizReport;
	}
}
