/*
 * Stand-in for the Flurry analytics SDK, which is not served as a jar: it sends nothing and only
 * logs the session start and end that each screen reports.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent
{
	private static final String TAG = "FlurryAgent";
	
	/**
	 * The API key is ignored and nothing is sent, unlike Flurry, which starts a reported session.
	 */
	public static void onStartSession(Context context, String apiKey)
	{
		Log.i(TAG, "session started: " + context.getClass().getSimpleName());
	}
	
	public static void onEndSession(Context context)
	{
		Log.i(TAG, "session ended: " + context.getClass().getSimpleName());
	}
}
