/*
 * Shows how many answers in the finished quiz were right and wrong, and offers the next steps.
 * Quiz starts this screen with the two counts as intent extras, which onCreate reads and prints.
 * The buttons lead to the introduction for a new quiz, a review of the attempts, the report card
 * or Home.
 */
package com.lannoro.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class QuizResult extends Activity
{
	TextView CorrectCount;
	TextView WrongCount;
	/**
	 * Copied from the CORRECT_ATTEMPTS and WRONG_ATTEMPTS extras that Quiz sets.
	 */
	int correctAttempts;
	int wrongAttempts;
	Button attemptMore;
	Button showAttempt;
	TextView header;
	Button home;
	Button reportCard;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		
		//Text
		CorrectCount = (TextView) findViewById(R.id.correctCount);
		WrongCount = (TextView) findViewById(R.id.wrongCount);
		
		//Buttons
		attemptMore = (Button) findViewById(R.id.newQuiz);
		showAttempt = (Button) findViewById(R.id.reviewQuiz);
		header = (TextView) findViewById(R.id.resultHeader);
		home = (Button)findViewById(R.id.homeButton);
		reportCard = (Button) findViewById(R.id.reportCardButton);
		
		header.setText(Preferences.getInstance().quiz_type_desc);
		home.setOnClickListener(HomeButtonOnClickListener);
		reportCard.setOnClickListener(ReportCardOnClickListener);
		
		//Reading the results passed in the intent
		Intent intent = getIntent();
		// Expects the extras that Quiz puts in. If the bundle lacks a key, getInt returns 0.
		correctAttempts = intent.getExtras().getInt("CORRECT_ATTEMPTS");
		wrongAttempts = intent.getExtras().getInt("WRONG_ATTEMPTS");
		// Seven correct and three wrong answers show "Correct : 7" and "Wrong : 3".
		CorrectCount.setText("Correct : " + Integer.toString(correctAttempts));
		WrongCount.setText("Wrong : " + Integer.toString(wrongAttempts));
		
		//Listeners actiavated
		attemptMore.setOnClickListener(AttemptMoreOnClickListener);
		showAttempt.setOnClickListener(ShowAttemptOnClickListener);
		
		//Analytics session
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		ImageView bannerView = (ImageView)findViewById(R.id.banner);
		bannerView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Constants.goToPlaystore(QuizResult.this);
			}
		});
	}
	
	private View.OnClickListener AttemptMoreOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			// Goes back to the introduction, where a fresh quiz is generated before any question
			// appears.
			Intent intent = new Intent(QuizResult.this,QuizIntro.class);
			startActivity(intent);
		}
	};
	
	private View.OnClickListener ShowAttemptOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			// The review screen opens with no extras.
			Intent intent = new Intent(QuizResult.this,ShowAttempt.class);
			startActivity(intent);
		}
	};
	
	private View.OnClickListener ReportCardOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(QuizResult.this,Report.class);
			startActivity(intent);
		}
	};
	
	private View.OnClickListener HomeButtonOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(QuizResult.this,Home.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		 // Back leads to Home with CLEAR_TOP rather than to the finished quiz, and the event is
		 // still passed on to the default handling.
		 if (keyCode == KeyEvent.KEYCODE_BACK)
		    {
			 Intent intent = new Intent(this,Home.class);
			 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(intent);
		    }
		    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onRestart()
	{
	   super.onRestart();
	   
	   // onStop ended the analytics session, so a new one starts when the screen returns.
	   FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop()
	{
	   super.onStop();
	   
	   FlurryAgent.onEndSession(this);
	}
}
