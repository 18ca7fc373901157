/*
 * Runs a ten-question multiple-choice quiz one question at a time and hands the result to the
 * result screen. onCreate takes the question list that GenerateQuiz prepared and shows the first
 * entry through runQuiz. The Next button then writes the checked option into the current entry and
 * advances counter. It either shows the next entry or, after the tenth answer, evaluates the whole
 * list and starts QuizResult with the correct and wrong counts. The radio-group listener only
 * manages the highlight on the checked option.
 */
package com.lannoro.quiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Quiz extends Activity
{
	/**
	 * Question entries are read by key: QUESTION_TEXT and OPTION1 to OPTION4 are shown, and
	 * ATTEMPTED_ANSWER is written back into the same map when Next is pressed. The fixed checks on
	 * 9 and 10 below need the list to hold at least ten entries.
	 */
	ArrayList<LinkedHashMap<String, String>> quiz;
	RadioGroup rg;
	RadioButton option1, option2, option3, option4;
	TextView questionText;
	TextView questionNo;
	Button navigation;
	TextView header;
	Button home;
	Button reportCard;
	/**
	 * Index of the question on screen, from 0 to 9. It reaches 10 only inside the Next handler,
	 * which then takes the evaluation branch and sets it back to 0.
	 */
	int counter;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);
		
		//Loading locally saved preferences
		Preferences.getInstance().load(this);
		
		counter = 0;
		rg = (RadioGroup) findViewById(R.id.optionGroup);
		rg.setOnCheckedChangeListener(RadioGroupOnCheckedListener);
		
		//Initialising options
		option1 = (RadioButton) findViewById(R.id.option1);
		option2 = (RadioButton) findViewById(R.id.option2);
		option3 = (RadioButton) findViewById(R.id.option3);
		option4 = (RadioButton) findViewById(R.id.option4);
		
		//Initialising textViews
		questionText = (TextView) findViewById(R.id.questionBox);
		questionNo = (TextView) findViewById(R.id.questionNo);
		
		// The list must already be filled. QuizIntro starts this screen only after GenerateQuiz
		// has run in its background task.
		quiz = GenerateQuiz.getSingleInstance().getQuiz();
		
		//Initialising buttons
		navigation = (Button)findViewById(R.id.questionTransitionButton);
		header = (TextView) findViewById(R.id.questionHeader);
		home = (Button) findViewById(R.id.homeButton);
		reportCard = (Button) findViewById(R.id.reportCardButton);
		
		// Preferences were loaded at the start of onCreate, so this description belongs to the
		// current quiz type.
		header.setText(Preferences.getInstance().quiz_type_desc);
		navigation.setOnClickListener(NextButtonOnClickListener);
		home.setOnClickListener(HomeButtonOnClickListener);
		reportCard.setOnClickListener(ReportCardOnClickListener);
		
		runQuiz(quiz.get(counter));
		
		//Analytics session
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
		ImageView bannerView = (ImageView)findViewById(R.id.banner);
		bannerView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Constants.goToPlaystore(Quiz.this);
			}
		});
	}
	
	/**
	 * Starts the analytics session again when the screen comes back after onStop.
	 */
	@Override
	protected void onRestart()
	{
	   super.onRestart();
	   
	   FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	/**
	 * Ends the analytics session started in onCreate or onRestart.
	 */
	@Override
	protected void onStop()
	{
	   super.onStop();
	   
	   FlurryAgent.onEndSession(this);
	}
	
	private void runQuiz(LinkedHashMap<String, String> linkedHashMap)
	{
		// Index 9 is the tenth and last question, so the Next button gets the finish image.
		if(counter == 9)
		{
			navigation.setBackgroundDrawable(getResources().getDrawable(R.drawable.finish));
		}
		
		//Placing textViews
		questionText.setText(linkedHashMap.get("QUESTION_TEXT"));
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/mangal.ttf");
		questionText.setTypeface(face);
		// The shown number is one-based: counter 0 shows "1/10" and counter 9 shows "10/10".
		questionNo.setText(Integer.toString(counter+1) + "/10");
		
		//Placing options
		option1.setText(linkedHashMap.get("OPTION1"));
		option2.setText(linkedHashMap.get("OPTION2"));
		option3.setText(linkedHashMap.get("OPTION3"));
		option4.setText(linkedHashMap.get("OPTION4"));
		option1.setTypeface(face);
		option2.setTypeface(face);
		option3.setTypeface(face);
		option4.setTypeface(face);
		option1.setBackgroundDrawable(null);
		
		//Clearing previous check
		rg.clearCheck();
		
		// clearCheck fires the checked-change listener, which already drops every highlight and
		// marks nothing because no button is checked. These resets repeat that for the remaining
		// options.
		option2.setBackgroundDrawable(null);
		option3.setBackgroundDrawable(null);
		option4.setBackgroundDrawable(null);
	}
	
	/**
	 * Keeps at most one option highlighted: every background is cleared first, then the checked
	 * button, if there is one, gets the selectanswer image. It also runs when runQuiz clears the
	 * check; the lookup then gives null and no option is marked.
	 */
	private RadioGroup.OnCheckedChangeListener RadioGroupOnCheckedListener = new RadioGroup.OnCheckedChangeListener()
	{
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId)
		{
			
			option1.setBackgroundDrawable(null);
			option2.setBackgroundDrawable(null);
			option3.setBackgroundDrawable(null);
			option4.setBackgroundDrawable(null);
			
			RadioButton rb = (RadioButton)findViewById(rg.getCheckedRadioButtonId());
			if(rb != null)
				rb.setBackgroundResource(R.drawable.selectanswer);
		}
	};
	
	private View.OnClickListener NextButtonOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			// With nothing checked the lookup gives null, so the user is asked to choose and the
			// same question stays on screen.
			RadioButton rb = (RadioButton) findViewById(rg.getCheckedRadioButtonId());
			
			if(rb == null)
			{
				Toast.makeText(Quiz.this, "Please select an option to proceed", Toast.LENGTH_SHORT).show();
				return;
			}
			
			//Attempted Answer is inserted
			quiz.get(counter).put("ATTEMPTED_ANSWER", rb.getText().toString());
			
			//Increment counter
			counter++;
			
			// Answering question 10 (counter 9) moves counter to 10, so this branch is skipped and
			// quiz.get(10) is never read.
			if(counter < 10)
			{
				runQuiz(quiz.get(counter));
			}
			else
			{
				// Evaluation reads the list back from LannoRoConstants. It must finish before the
				// counts are put into the intent.
				LannoRoConstants.setQuiz(quiz);
				
				// Sets the index back to the first question before the screen is left.
				counter = 0;
				
				//Quiz Evaluation
				EvaluateQuiz object = EvaluateQuiz.getSingleInstance();
				object.evaluateQuiz(LannoRoConstants.getQuiz(), Preferences.getInstance().quiz_type, Quiz.this);
				
				Intent intent = new Intent(Quiz.this,QuizResult.class);
				// QuizResult reads these two keys from its extras.
				intent.putExtra("CORRECT_ATTEMPTS", object.getCorrectCount());
				intent.putExtra("WRONG_ATTEMPTS", object.getWrongCount());
				startActivity(intent);
			}
		}
	};
	
	private View.OnClickListener ReportCardOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(Quiz.this,Report.class);
			startActivity(intent);
		}
	};
	
	private View.OnClickListener HomeButtonOnClickListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(Quiz.this,Home.class);
			// CLEAR_TOP returns to an existing Home in the task and removes the screens above it,
			// rather than stacking a new Home.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back opens QuizIntro, and the event is still passed on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent(this,QuizIntro.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}
}
