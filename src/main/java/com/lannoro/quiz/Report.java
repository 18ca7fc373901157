/*
 * Builds a per-concept score table. onCreate asks the GenerateReport singleton to build the report
 * for this activity, takes the resulting list of maps and passes it to prepareReport.
 * prepareReport adds one table row per map, showing the concept description, the correct and wrong
 * counts, and an accuracy percentage from calculatePercentage. The home button goes back to Home
 * and the banner opens the store link. An analytics session is started in onCreate and onRestart
 * and ended in onStop.
 */
package com.lannoro.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Report extends Activity {
	
	
	Button home;
	TableLayout tLayout;
	View verticalDivider;
	ArrayList<TableRow> tRow;
	/**
	 * Static, so it is overwritten with the singleton's latest list on every onCreate.
	 */
	private static ArrayList<LinkedHashMap<String,String>> quizReport;
	private View.OnClickListener HomeOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
				Intent intent = new Intent(Report.this,Home.class);
	            // With CLEAR_TOP, if Home is already in the task, the activities above it are
	            // finished rather than a second Home being stacked.
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            startActivity(intent);
			
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report);
		verticalDivider = findViewById(R.layout.verticaldivider);
		home = (Button)findViewById(R.id.homeButton);
		GenerateReport object = GenerateReport.getSingleInstance();
		// The report must be generated before getQuizReport is read, or the list would not reflect
		// this activity's data.
		object.generateQuizReport(this);
		quizReport = object.getQuizReport();
		home.setOnClickListener(HomeOnClickListener);
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		prepareReport(quizReport);
		ImageView bannerView = (ImageView)findViewById(R.id.banner);
		bannerView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Constants.goToPlaystore(Report.this);
				
			}
		});
		
		
		
	}

	private void prepareReport(ArrayList<LinkedHashMap<String, String>> quizReport) {
		
	TableLayout table = (TableLayout) findViewById(R.id.reportItemContainer);
		for(LinkedHashMap<String,String> object : quizReport){
			TableRow row =  (TableRow) getLayoutInflater( ).inflate( R.layout.reportitem, table, false );
			TextView conceptDescription = (TextView)row.findViewById(R.id.conceptDesc);
			TextView correctCount = (TextView)row.findViewById(R.id.correctCount);
			TextView wrongCount = (TextView)row.findViewById(R.id.wrongCount);
			TextView accuracy = (TextView)row.findViewById(R.id.accuracy);
			// Both counts must be integer strings, or parseInt throws. For example, "7" correct
			// and "3" wrong give "70%".
			accuracy.setText(calculatePercentage(Integer.parseInt(object.get("ALL_CORRECT_ATTEMPTS")),Integer.parseInt(object.get("ALL_WRONG_ATTEMPTS"))) + "%");
			conceptDescription.setText(object.get("CONCEPT_DESCRIPTION"));
			correctCount.setText(object.get("ALL_CORRECT_ATTEMPTS"));
			wrongCount.setText(object.get("ALL_WRONG_ATTEMPTS"));
			table.addView(row);
		}
	}
	
	private String calculatePercentage(int correctCount, int wrongCount){
			// For example, 2 correct and 1 wrong give 66.666…, which is formatted as "66.67". With
			// both counts zero, 0.0/0.0 is NaN, so the check below resets it to 0 and "0" is
			// shown.
			double percent = ((double)correctCount / ((double)correctCount+(double)wrongCount) * 100);
			DecimalFormat decimalFormat = new DecimalFormat("##.##");
			if(correctCount == 0 && wrongCount == 0)
				percent = 0;
			return decimalFormat.format(percent);
	}
	
	@Override
	   protected void onRestart()
	   {
	      super.onRestart();
	      // onStop ended the previous session, so returning from the stopped state opens a new
	      // one.
	      FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
	   }
	
	@Override
	   protected void onStop()
	   {
	      super.onStop();
	      // Pairs with onStartSession in onCreate or onRestart.
	      FlurryAgent.onEndSession(this);
	   }
	
	
	
	
}
