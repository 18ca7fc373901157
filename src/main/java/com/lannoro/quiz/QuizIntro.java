/*
 * Shows the instructions for the selected quiz type and builds the quiz before the question screen
 * opens. onCreate loads Preferences, fills the header and instructions through initQuizUI and
 * wires the buttons. The start button shows a progress dialog and runs LongOperation. That task
 * generates the questions through GenerateQuiz off the UI thread, then dismisses the dialog on the
 * UI thread and opens Quiz. The click handler and onPostExecute share the dialog field, and a
 * showing dialog blocks a second start.
 */
package com.lannoro.quiz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class QuizIntro extends Activity
{
	Button quizStart;
	Button reportCard;
	Button home;
	TextView QuizHeader;
	TextView QuizInstruction;
	/**
	 * The quiz type is read from Preferences at creation and used here only to pick the texts. The
	 * start button reads the type from Preferences again.
	 */
	public int QUIZTYPE;
	private ProgressDialog progressDialog;
	
	ArrayList<LinkedHashMap<String, String>> quiz;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizintro);
		
		//Loading locally saved preferences
		Preferences.getInstance().load(this);
		
		//Text
		QuizHeader = (TextView) findViewById(R.id.quizHeader);
		QuizInstruction = (TextView) findViewById(R.id.quizInstructionDetail);
		
		//Buttons
		quizStart = (Button) findViewById(R.id.questionStartButton);
		reportCard = (Button) findViewById(R.id.reportCardButton);
		home = (Button) findViewById(R.id.homeButton);
		
		reportCard.setOnClickListener(ReportCardOnClickListener);
		quizStart.setOnClickListener(QuizStartButtonOnClickLisntener);
		home.setOnClickListener(HomeButtonOnClickListener);
		
		// Read after Preferences.load, so the value reflects the saved settings.
		QUIZTYPE = Preferences.getInstance().quiz_type;
		
		//Analytics session
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		initQuizUI(QUIZTYPE);
		
		ImageView bannerView = (ImageView)findViewById(R.id.banner);
		bannerView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Constants.goToPlaystore(QuizIntro.this);
			}
		});
	}
	
	private View.OnClickListener QuizStartButtonOnClickLisntener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			// A tap while the first quiz is still being generated starts no second one.
			if(progressDialog != null && progressDialog.isShowing())
				return;
			progressDialog = new ProgressDialog(QuizIntro.this);
			progressDialog = ProgressDialog.show(QuizIntro.this, "", "Loading...");
			LongOperation object = new LongOperation();
			// AsyncTask parameters are strings here, so the type travels as text and is parsed
			// back in doInBackground; type 3 is sent as "3".
			object.execute(Integer.toString(Preferences.getInstance().quiz_type));
		}
	};
	
	private class LongOperation extends AsyncTask<String, Void, String>
	{

		@Override
		protected String doInBackground(String... params)
		{
			// Runs on a background thread. The quiz stays inside the GenerateQuiz singleton, where
			// Quiz.onCreate reads it, so the returned string carries no data.
			GenerateQuiz object = GenerateQuiz.getSingleInstance();
			object.generateQuiz(Integer.parseInt(params[0]), QuizIntro.this);
			return "executed";
		}
		
		@Override
		protected void onPostExecute(String result)
		{
			if(progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			
			Intent intent = new Intent(QuizIntro.this,Quiz.class);
			startActivity(intent);
		}
		@Override
		protected void onPreExecute() {}
		@Override
		protected void onProgressUpdate(Void... values) {}
	}
	
	private View.OnClickListener ReportCardOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(QuizIntro.this,Report.class);
			startActivity(intent);
		}
	};
	
	private View.OnClickListener HomeButtonOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(QuizIntro.this,Home.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	};
	
	public void initQuizUI(int TYPE)
	{
		
		// A type of 0 is only logged. A non-zero value other than 1, 2, 3, 6, 7 or 8 matches no
		// case and leaves the header and instructions as the layout sets them.
		if (TYPE!=0)
		{
			switch (TYPE)
			{
				case 1:
					QuizHeader.setText(R.string.wordmeaning_header);
					QuizInstruction.setText(R.string.quiz_instruction_wordmeaning);
					break;
				case 2:
					QuizHeader.setText(R.string.antonym_header);
					QuizInstruction.setText(R.string.quiz_instruction_antonym);
					break;
				case 3:
					QuizHeader.setText(R.string.synonym_header);
					QuizInstruction.setText(R.string.quiz_instruction_synonym);
					break;
				case 8:
					QuizHeader.setText(R.string.englishhindi_header);
					QuizInstruction.setText(R.string.quiz_instruction_englishhindi);
					break;
				case 7:
					QuizHeader.setText(R.string.hindienglish_header);
					QuizInstruction.setText(R.string.quiz_instruction_hindienglish);
					break;
				case 6:
					QuizHeader.setText(R.string.oddoneout_header);
					QuizInstruction.setText(R.string.quiz_instruction_oddoneout);
					break;
				
			}
		}
		
		else
		{
			System.out.println("error");
		}
	}
	public ArrayList<LinkedHashMap<String, String>> getQuiz()
	{
		return quiz;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back leads to Home with CLEAR_TOP, and the event is still passed on to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent(this, Home.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onRestart()
	{
	   super.onRestart();
	   
	   // onStop ended the analytics session, so a new session starts when the screen returns.
	   FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop()
	{
	   super.onStop();
	   
	   FlurryAgent.onEndSession(this);
	}
}
