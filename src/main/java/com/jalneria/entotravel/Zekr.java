/*
 * A tap counter: each tap on the floating button adds one to counter and shows it, and the reset
 * button sets it back to zero. A label shows a fixed Persian phrase chosen by the device
 * calendar's current day of the week. The count lives only in the activity field and starts at
 * zero on each onCreate.
 */
package com.jalneria.entotravel;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

public class Zekr extends Activity{

	
	TextView tView;

	int counter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zekr);

		counter = 0;

		// The increment listener uses this local view, while the reset listener looks up the same
		// view by id again.
		final TextView tView = (TextView) findViewById(R.id.txt_textTwo);
		FloatingActionButton button1 = (FloatingActionButton) findViewById(R.id.btn1);
		Button button2 = (Button) findViewById(R.id.reset);

		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				counter++;
				tView.setText(counter + "");	
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				counter = 0;
				((TextView) findViewById(R.id.txt_textTwo)).setText(String
						.format("0", counter)); 
			}
		});

		TextView t = (TextView) findViewById(R.id.day);
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK gives one of the seven Calendar day constants for the default time zone, and
		// each one has its own case below.
		switch (day) {
		case Calendar.SATURDAY:
			t.setText("یا رب العالمین");
			break;

		case Calendar.THURSDAY:
			t.setText("لا اله الا الله الملک الحق المبین");
			break;

		case Calendar.SUNDAY:
			t.setText("یا ذوالجلال و الاکرام");
			break;

		case Calendar.TUESDAY:
			t.setText("یا الرحمن الراحمین");
			break;

		case Calendar.FRIDAY:
			t.setText("اللهم صل علی محمد و آل  محمد");
			break;

		case Calendar.MONDAY:
			t.setText("یا قاضی الحاجات");
			break;

		case Calendar.WEDNESDAY:
			t.setText("یا حی  یا قیوم");
			break;

		}

	}
}
