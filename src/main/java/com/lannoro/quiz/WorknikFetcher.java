/*
 * Checks for an active, connected network first and shows the caller's toast view if there is
 * none; otherwise it sets the Wordnik key as a system property and starts a background task. The
 * task calls WordApi.definitions off the UI thread and, back on it, turns the list into a dialog
 * titled with the word, or shows the same toast when the call failed. The task holds the context
 * and toast view until it finishes.
 */
package com.lannoro.quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import net.jeremybrooks.knicker.KnickerException;
import net.jeremybrooks.knicker.WordApi;
import net.jeremybrooks.knicker.dto.Definition;

import java.util.List;

/**
 * Looks up a word's definitions on Wordnik through Knicker and shows them in a dialog. Without a
 * network connection, or when the look-up fails, the given toast view is shown instead.
 */
public class WorknikFetcher
{
	public void getWordDefinition(String word, Context context, View toastView)
	{
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which counts as offline here.
		if (network == null || !network.isConnected())
		{
			showToast(context, toastView);
			return;
		}
		// Set before execute, so it is in place when doInBackground calls WordApi.
		System.setProperty("WORDNIK_API_KEY", "YOUR_WORDNIK_API_KEY");
		new LongOperation(word, context, toastView).execute();
	}
	
	private void showToast(Context context, View toastView)
	{
		Toast toast = new Toast(context);
		toast.setView(toastView);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
	
	/**
	 * Fetches the definitions in the background, then shows them on the UI thread.
	 */
	private class LongOperation extends AsyncTask<Void, Void, List<Definition>>
	{
		private String word;
		private Context context;
		private View toastView;
		
		LongOperation(String word, Context context, View toastView)
		{
			this.word = word;
			this.context = context;
			this.toastView = toastView;
		}
		
		@Override
		protected List<Definition> doInBackground(Void... params)
		{
			try
			{
				// A KnickerException turns into null, which onPostExecute tells apart from an
				// empty list of definitions.
				return WordApi.definitions(word);
			}
			catch (KnickerException e)
			{
				// Shown as the toast in onPostExecute.
				return null;
			}
		}
		
		@Override
		protected void onPostExecute(List<Definition> definitions)
		{
			if (definitions == null)
			{
				showToast(context, toastView);
				return;
			}
			StringBuilder text = new StringBuilder();
			// Each definition becomes "(part of speech) text" followed by a blank line; trim
			// removes the last break. An empty list gives the fallback message instead.
			for (Definition definition : definitions)
				text.append("(").append(definition.getPartOfSpeech()).append(") ").append(definition.getText()).append("\n\n");
			if (definitions.isEmpty())
				text.append("No definition found.");
			new AlertDialog.Builder(context)
					.setTitle(word)
					.setMessage(text.toString().trim())
					.setPositiveButton("OK", null)
					.show();
		}
	}
}
