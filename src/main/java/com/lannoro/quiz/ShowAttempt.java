/*
 * Lists every question of the finished quiz, showing the user's answer and the correct one.
 * onCreate chooses one of two builders from the Preferences quiz_type. Types 2, 3, 6 and 7 use
 * prepareAttemptWorknik, whose layout adds a lookup button per option that passes the option word
 * to a WorknikFetcher. Every other type uses prepareAttempt. Both builders read the same list from
 * LannoRoConstants.getQuiz() and locate options through getCorrectOptionNumber and
 * getAttemptedOptionNumber. Buttons lead to Report, to Home (clearing the activities above it) and
 * to the store link. An analytics session opens in onCreate and onRestart and closes in onStop.
 */
package com.lannoro.quiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import net.jeremybrooks.knicker.dto.Definition;

public class ShowAttempt extends Activity {
	LinearLayout attemptContainerBox;
	TextView header;
	Button reportCard, home;
	Definition definition;
	/**
	 * Shared by all lookup listeners on the screen; assigned once per prepareAttemptWorknik call.
	 */
	WorknikFetcher fetchobject;

	private View.OnClickListener ReportCardOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// No flags here, so Report is pushed on top and Back returns to this list.
			Intent intent = new Intent(ShowAttempt.this, Report.class);
			startActivity(intent);

		}
	};

	private View.OnClickListener HomeButtonOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(ShowAttempt.this, Home.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attempt);
		header = (TextView) findViewById(R.id.attemptHeader);
		home = (Button) findViewById(R.id.homeButton);
		reportCard = (Button) findViewById(R.id.reportCardButton);
		home.setOnClickListener(HomeButtonOnClickListener);
		reportCard.setOnClickListener(ReportCardOnClickListener);
		header.setText(Preferences.getInstance().quiz_type_desc);
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		// Only these four quiz types get the layout with lookup buttons; any other value falls
		// through to the plain layout.
		if (Preferences.getInstance().quiz_type == 2
				|| Preferences.getInstance().quiz_type == 3
				|| Preferences.getInstance().quiz_type == 6
				|| Preferences.getInstance().quiz_type == 7) {

			prepareAttemptWorknik(LannoRoConstants.getQuiz());
		} else
			prepareAttempt(LannoRoConstants.getQuiz());

		ImageView bannerView = (ImageView) findViewById(R.id.banner);
		bannerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Constants.goToPlaystore(ShowAttempt.this);

			}
		});

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	private void prepareAttempt(
			ArrayList<LinkedHashMap<String, String>> quiz) {

		attemptContainerBox = (LinearLayout) findViewById(R.id.attemptContainer);
		// Incremented before use, so questions are numbered from 1.
		int counter = 0;
		for (LinkedHashMap<String, String> object : quiz) {
			counter++;
			LayoutInflater inflator = getLayoutInflater();
			LinearLayout questionsLayout = (LinearLayout) inflator.inflate(
					R.layout.questionformat, attemptContainerBox, false);
			TextView questionDescription = (TextView) questionsLayout
					.findViewById(R.id.questionDesc);
			ImageView questionEvalImage = (ImageView) questionsLayout
					.findViewById(R.id.questionEvalImage);
			TextView optionone = (TextView) questionsLayout
					.findViewById(R.id.optionone);
			TextView optiontwo = (TextView) questionsLayout
					.findViewById(R.id.optiontwo);
			TextView optionthree = (TextView) questionsLayout
					.findViewById(R.id.optionthree);
			TextView optionfour = (TextView) questionsLayout
					.findViewById(R.id.optionfour);
			questionDescription.setText(counter + ". "
					+ object.get("QUESTION_TEXT"));
			// The right/wrong icon compares the stored answer strings directly, separately from
			// the index lookup below. ATTEMPTED_ANSWER must be present, or equals throws
			// NullPointerException.
			if (object.get("ATTEMPTED_ANSWER").equals(
					object.get("CORRECT_ANSWER"))) {
				questionEvalImage.setImageResource(R.drawable.answerright);
			} else {
				questionEvalImage.setImageResource(R.drawable.answerwrong);
			}
			optionone.setText(object.get("OPTION1"));
			optiontwo.setText(object.get("OPTION2"));
			optionthree.setText(object.get("OPTION3"));
			optionfour.setText(object.get("OPTION4"));

			int correctOption = getCorrectOptionNumber(object);
			int attemptedOption = getAttemptedOptionNumber(object);

			// The attempted option is coloured first and the correct option second. When they are
			// the same option, green replaces red but the "(Your Answer)" suffix stays. For
			// example, attempted 1 and correct 1 leave option two as "… (Your Answer)" in green.
			switch (attemptedOption) {

			case 0:
				optionone.setText(optionone.getText() + " (Your Answer)");
				optionone.setTextColor(Color.RED);
				break;

			case 1:
				optiontwo.setText(optiontwo.getText() + " (Your Answer)");
				optiontwo.setTextColor(Color.RED);
				break;

			case 2:
				optionthree.setText(optionthree.getText() + " (Your Answer)");
				optionthree.setTextColor(Color.RED);
				break;
			case 3:
				optionfour.setText(optionfour.getText() + " (Your Answer)");
				optionfour.setTextColor(Color.RED);
				break;

			}
			switch (correctOption) {
			case 0:
				optionone.setTextColor(Color.parseColor("#00611C"));
				break;

			case 1:
				optiontwo.setTextColor(Color.parseColor("#00611C"));
				break;

			case 2:
				optionthree.setTextColor(Color.parseColor("#00611C"));
				break;
			case 3:
				optionfour.setTextColor(Color.parseColor("#00611C"));
				break;

			}

			// Each question view gets the mangal.ttf asset typeface on its question text and all
			// four options.
			Typeface hindiFont = Typeface.createFromAsset(getAssets(),
					"fonts/mangal.ttf");

			questionDescription.setTypeface(hindiFont);
			optionone.setTypeface(hindiFont);
			optiontwo.setTypeface(hindiFont);
			optionthree.setTypeface(hindiFont);
			optionfour.setTypeface(hindiFont);
			attemptContainerBox.addView(questionsLayout);
		}
	}

	/**
	 * Compares OPTION1 to OPTION3 in order against CORRECT_ANSWER, so the first match wins when
	 * option texts repeat. Anything else, including no match at all, returns 3, so an answer
	 * absent from every option is treated as the fourth. Each of OPTION1 to OPTION3 it reaches
	 * must be non-null, or equals throws.
	 */
	private int getCorrectOptionNumber(
			LinkedHashMap<String, String> object) {
		if (object.get("OPTION1").equals(
				object.get("CORRECT_ANSWER")))
			return 0;
		else if (object.get("OPTION2").equals(
				object.get("CORRECT_ANSWER")))
			return 1;
		else if (object.get("OPTION3").equals(
				object.get("CORRECT_ANSWER")))
			return 2;
		else
			return 3;
	}

	/**
	 * Uses the same lookup order and fallback as getCorrectOptionNumber, but for ATTEMPTED_ANSWER.
	 * An unanswered or unmatched attempt is therefore marked on option four.
	 */
	private int getAttemptedOptionNumber(
			LinkedHashMap<String, String> object) {
		if (object.get("OPTION1").equals(object.get("ATTEMPTED_ANSWER")))
			return 0;
		else if (object.get("OPTION2").equals(object.get("ATTEMPTED_ANSWER")))
			return 1;
		else if (object.get("OPTION3").equals(object.get("ATTEMPTED_ANSWER")))
			return 2;
		else
			return 3;
	}

	private void prepareAttemptWorknik(
			ArrayList<LinkedHashMap<String, String>> quiz) {

		attemptContainerBox = (LinearLayout) findViewById(R.id.attemptContainer);
		int counter = 0;
		// A new fetcher is created on every call, replacing any previous one in the field.
		fetchobject = new WorknikFetcher();
		// Declared final so that the anonymous listeners below can capture this question's map.
		for (final LinkedHashMap<String, String> object : quiz) {
			counter++;

			LayoutInflater inflator = getLayoutInflater();
			final LinearLayout questionsLayout = (LinearLayout) inflator
					.inflate(R.layout.questionformatwordnik,
							attemptContainerBox, false);

			TextView questionDescription = (TextView) questionsLayout
					.findViewById(R.id.questionDesc);
			ImageView questionEvalImage = (ImageView) questionsLayout
					.findViewById(R.id.questionEvalImage);
			Button worknik1 = (Button) questionsLayout
					.findViewById(R.id.worknik1);
			Button worknik2 = (Button) questionsLayout
					.findViewById(R.id.worknik2);
			Button worknik3 = (Button) questionsLayout
					.findViewById(R.id.worknik3);
			Button worknik4 = (Button) questionsLayout
					.findViewById(R.id.worknik4);

			// inflate Custom layout for Toasts.
			LayoutInflater toastinflater = getLayoutInflater();
			// The message view is built once per question, and the same view is handed to all four
			// lookups for that question.
			final View layout = toastinflater.inflate(R.layout.toastlayout,
					(ViewGroup) findViewById(R.id.custom_toast_layout_id));
			TextView text = (TextView) layout.findViewById(R.id.text);
			text.setText("Please enable your internet settings!");

			// The listeners read the option words from the map, so they get the raw values
			// without the "a) " prefixes.
			worknik1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					fetchobject
							.getWordDefinition(object.get("OPTION1"),
									ShowAttempt.this, layout);

				}
			});

			worknik2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					fetchobject
							.getWordDefinition(object.get("OPTION2"),
									ShowAttempt.this, layout);

				}
			});

			worknik3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					fetchobject
							.getWordDefinition(object.get("OPTION3"),
									ShowAttempt.this, layout);

				}
			});

			worknik4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					fetchobject
							.getWordDefinition(object.get("OPTION4"),
									ShowAttempt.this, layout);

				}
			});

			TextView optionone = (TextView) questionsLayout
					.findViewById(R.id.optionone);
			TextView optiontwo = (TextView) questionsLayout
					.findViewById(R.id.optiontwo);
			TextView optionthree = (TextView) questionsLayout
					.findViewById(R.id.optionthree);
			TextView optionfour = (TextView) questionsLayout
					.findViewById(R.id.optionfour);
			questionDescription.setText(counter + ". "
					+ object.get("QUESTION_TEXT"));

			// The a) to d) prefixes are for display only. Both index helpers compare the raw map
			// values, so the prefixes do not affect which option is coloured.
			optionone.setText("a) " + object.get("OPTION1"));
			optiontwo.setText("b) " + object.get("OPTION2"));
			optionthree.setText("c) " + object.get("OPTION3"));
			optionfour.setText("d) " + object.get("OPTION4"));
			int correctOption = getCorrectOptionNumber(object);
			int attemptedOption = getAttemptedOptionNumber(object);

			// getText() already includes the letter prefix, so the result reads, for example, "b)
			// word (Your Answer)".
			switch (attemptedOption) {

			case 0:
				optionone.setText(optionone.getText() + " (Your Answer)");
				optionone.setTextColor(Color.RED);
				break;

			case 1:
				optiontwo.setText(optiontwo.getText() + " (Your Answer)");
				optiontwo.setTextColor(Color.RED);
				break;

			case 2:
				optionthree.setText(optionthree.getText() + " (Your Answer)");
				optionthree.setTextColor(Color.RED);
				break;
			case 3:
				optionfour.setText(optionfour.getText() + " (Your Answer)");
				optionfour.setTextColor(Color.RED);
				break;

			}
			switch (correctOption) {
			case 0:
				optionone.setTextColor(Color.parseColor("#00611C"));
				break;

			case 1:
				optiontwo.setTextColor(Color.parseColor("#00611C"));
				break;

			case 2:
				optionthree.setTextColor(Color.parseColor("#00611C"));
				break;
			case 3:
				optionfour.setTextColor(Color.parseColor("#00611C"));
				break;

			}
			// In this layout, the icon is set after the option colours. The order has no effect on
			// the result, because each step writes to different views.
			if (object.get("ATTEMPTED_ANSWER").equals(
					object.get("CORRECT_ANSWER"))) {
				questionEvalImage.setImageResource(R.drawable.answerright);
			} else {
				questionEvalImage.setImageResource(R.drawable.answerwrong);
			}

			Typeface hindiFont = Typeface.createFromAsset(getAssets(),
					"fonts/mangal.ttf");

			questionDescription.setTypeface(hindiFont);
			optionone.setTypeface(hindiFont);
			optiontwo.setTypeface(hindiFont);
			optionthree.setTypeface(hindiFont);
			optionfour.setTypeface(hindiFont);
			attemptContainerBox.addView(questionsLayout);
		}
	}

}
