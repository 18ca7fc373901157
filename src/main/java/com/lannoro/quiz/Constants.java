/*
 * Builds a view intent on the market scheme for the running app's package id and starts it from
 * the given activity, so the link follows the package the app is installed under.
 */
package com.lannoro.quiz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Actions shared by every screen.
 */
public class Constants
{
	/**
	 * Opens the app's own page in the store, which the banner on each screen links to.
	 */
	public static void goToPlaystore(Activity activity)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		activity.startActivity(intent);
	}
}
