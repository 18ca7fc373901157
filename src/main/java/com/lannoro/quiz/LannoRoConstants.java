/*
 * Holds parallel arrays linking each quiz type code to its header string, and one static slot for
 * the quiz last handed over, which is null before the first setQuiz and stays until the next.
 */
package com.lannoro.quiz;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Values shared between screens: the quiz types with their headers, and the finished quiz that
 * Quiz hands to evaluation and ShowAttempt reviews.
 */
public class LannoRoConstants
{
	/** Type codes of the quizzes, in the order of their buttons on Home. */
	public static final int[] QUIZ_TYPES = {1, 2, 3, 6, 7, 8};
	/** Header string of each type in QUIZ_TYPES, at the same index. */
	public static final int[] QUIZ_HEADERS = {R.string.wordmeaning_header, R.string.antonym_header,
			R.string.synonym_header, R.string.oddoneout_header, R.string.hindienglish_header,
			R.string.englishhindi_header};
	
	private static ArrayList<LinkedHashMap<String, String>> quiz;
	
	public static void setQuiz(ArrayList<LinkedHashMap<String, String>> finishedQuiz)
	{
		// Keeps the reference itself, so the maps are shared with whoever built them.
		quiz = finishedQuiz;
	}
	
	public static ArrayList<LinkedHashMap<String, String>> getQuiz()
	{
		return quiz;
	}
}
