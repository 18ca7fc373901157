/*
 * Start screen: wires the six quiz-type buttons, the report-card button and the banner, and opens
 * an analytics session in onCreate and onRestart that onStop ends. A type tap finds the button's
 * index in QUIZ_BUTTONS, takes the type and header at that index, saves them through Preferences
 * and then starts QuizIntro, which reads them back.
 */
package com.lannoro.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;

/**
 * Start screen with one button per quiz type. A tap saves the type and its description in
 * Preferences and opens QuizIntro.
 */
public class Home extends Activity
{
	/** The quiz type buttons, in the order of LannoRoConstants.QUIZ_TYPES. */
	private static final int[] QUIZ_BUTTONS = {R.id.wordmeaning, R.id.antonyms, R.id.synonyms,
			R.id.oddoneout, R.id.hindienglish, R.id.englishhindi};
	Button reportCard;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
		// All six buttons share one listener, which tells them apart by view id.
		for (int buttonId : QUIZ_BUTTONS)
			findViewById(buttonId).setOnClickListener(QuizTypeOnClickListener);
		reportCard = (Button) findViewById(R.id.reportCardButton);
		reportCard.setOnClickListener(ReportCardOnClickListener);
		
		//Analytics session
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		ImageView bannerView = (ImageView)findViewById(R.id.banner);
		bannerView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Constants.goToPlaystore(Home.this);
			}
		});
	}
	
	private View.OnClickListener QuizTypeOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			for (int i = 0; i < QUIZ_BUTTONS.length; i++)
			{
				// Index i links button, type and header: the fourth button, oddoneout, gives type
				// 6 and the odd-one-out header.
				if (QUIZ_BUTTONS[i] == v.getId())
				{
					Preferences.getInstance().quiz_type = LannoRoConstants.QUIZ_TYPES[i];
					Preferences.getInstance().quiz_type_desc = getString(LannoRoConstants.QUIZ_HEADERS[i]);
				}
			}
			// Saved before the next screen starts, so that screen's load reads the new type rather
			// than the previous one.
			Preferences.getInstance().save(Home.this);
			
			Intent intent = new Intent(Home.this,QuizIntro.class);
			startActivity(intent);
		}
	};
	
	private View.OnClickListener ReportCardOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(Home.this,Report.class);
			startActivity(intent);
		}
	};
	
	@Override
	protected void onRestart()
	{
	   super.onRestart();
	   
	   // A return to this screen without re-creation skips onCreate, so the session that onStop
	   // ended starts again here.
	   FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop()
	{
	   super.onStop();
	   
	   FlurryAgent.onEndSession(this);
	}
}
