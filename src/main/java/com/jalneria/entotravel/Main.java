/*
 * onCreate fills the lessons list with R.array.mytitle and wires four buttons. zekr, sokhanan and
 * contact each start an activity through opens, and golden shows a Talaei dialog. A lesson tapped
 * at position p starts ShowLIST with the tag p + 1, so the first lesson has tag 1.
 */
package com.jalneria.entotravel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher: lists the lessons of R.array.mytitle, and opens the side screens.
 */
public class Main extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ListView lessons = (ListView) findViewById(R.id.lessons);
		lessons.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.mytitle)));
		lessons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ShowLIST reads mytitle[tag - 1], so lesson tags start at 1
				startActivity(new Intent(Main.this, ShowLIST.class).putExtra("tag", position + 1));
			}
		});
		// These calls must come after setContentView, since opens finds each button in the
		// inflated layout and a missing id would throw NullPointerException.
		opens(R.id.zekr, Zekr.class);
		opens(R.id.sokhanan, Sokhanan.class);
		opens(R.id.contact, SendSMS.class);
		findViewById(R.id.golden).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Talaei(Main.this).show();
			}
		});
	}

	/**
	 * opens ties one button to a plain start of the given activity, with no extras. The test's
	 * fromLauncher relies on this when it checks which class the started intent names.
	 */
	private void opens(int button, final Class<? extends Activity> screen) {
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Main.this, screen));
			}
		});
	}
}
