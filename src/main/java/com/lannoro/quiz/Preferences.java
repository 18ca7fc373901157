/*
 * One shared in-memory copy of the chosen quiz type and description, mirrored to the default
 * SharedPreferences: save writes the public fields with a synchronous commit, and load overwrites
 * them from storage.
 */
package com.lannoro.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Locally saved preferences: the chosen quiz type and its description, kept in the app's
 * SharedPreferences so that each screen's load() reads the type chosen on Home.
 */
public class Preferences
{
	private static Preferences instance = new Preferences();
	public int quiz_type;
	public String quiz_type_desc;
	
	public static Preferences getInstance()
	{
		return instance;
	}
	
	public void load(Context context)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Before any save the type reads 0, which matches no code in LannoRoConstants.QUIZ_TYPES.
		quiz_type = preferences.getInt("QUIZ_TYPE", 0);
		quiz_type_desc = preferences.getString("QUIZ_TYPE_DESC", "");
	}
	
	public void save(Context context)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("QUIZ_TYPE", quiz_type)
				.putString("QUIZ_TYPE_DESC", quiz_type_desc)
				.commit();
	}
}
