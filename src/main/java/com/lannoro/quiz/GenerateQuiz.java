/*
 * Reads the tab-separated question bank asset and keeps the rows whose first field equals the type
 * written as a decimal number. It shuffles them and keeps the first ten as the current quiz, which
 * getQuiz returns until the next call. The quiz screen's answers are written into these same maps
 * as ATTEMPTED_ANSWER, which evaluation and review then read.
 */
package com.lannoro.quiz;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Builds a quiz of ten questions of one type, in random order, from the question bank in the
 * app's assets. Each line of the bank holds, tab-separated, the quiz type and the values of
 * COLUMNS.
 */
public class GenerateQuiz
{
	private static final String[] COLUMNS = {"QUESTION_TEXT", "OPTION1", "OPTION2", "OPTION3", "OPTION4", "CORRECT_ANSWER"};
	private static GenerateQuiz singleInstance = new GenerateQuiz();
	private ArrayList<LinkedHashMap<String, String>> quiz;
	
	public static GenerateQuiz getSingleInstance()
	{
		return singleInstance;
	}
	
	public void generateQuiz(int type, Context context)
	{
		ArrayList<LinkedHashMap<String, String>> questions = new ArrayList<LinkedHashMap<String, String>>();
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("questions.tsv"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
			{
				// A matching row needs seven fields, the type plus the six COLUMNS; split drops
				// trailing empty fields, so a shorter row throws ArrayIndexOutOfBoundsException.
				String[] fields = line.split("\t");
				if (!fields[0].equals(Integer.toString(type)))
					continue;
				LinkedHashMap<String, String> question = new LinkedHashMap<String, String>();
				for (int i = 0; i < COLUMNS.length; i++)
					question.put(COLUMNS[i], fields[i + 1]);
				questions.add(question);
			}
			reader.close();
		}
		catch (IOException e)
		{
			// A failed read becomes an unchecked exception, so callers need no handler.
			throw new IllegalStateException("The question bank can't be read", e);
		}
		Collections.shuffle(questions);
		// A type with fewer than ten rows makes subList throw IndexOutOfBoundsException; copying
		// the sublist detaches the quiz from the full shuffled list.
		quiz = new ArrayList<LinkedHashMap<String, String>>(questions.subList(0, 10));
	}
	
	public ArrayList<LinkedHashMap<String, String>> getQuiz()
	{
		return quiz;
	}
}
