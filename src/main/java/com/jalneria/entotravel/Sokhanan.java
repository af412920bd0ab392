/*
 * Shows one random entry from each of two string-array resources in two text views, and lets the
 * user share either one as plain text or close the screen. onCreate fills both views through
 * RandomText and RandomTextt before it wires the buttons. The share listeners read the text views'
 * contents at click time, so each share sends whatever the view shows at that moment.
 */
package com.jalneria.entotravel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class Sokhanan extends Activity{
	EditText etname,etext;
	EditText shareh;
	String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sokhanan);
		final TextView tv = (TextView) findViewById(R.id.textView1);
		final TextView tvv = (TextView) findViewById(R.id.textView2);
		// Each helper picks an index with nextInt(length), which falls in 0..length-1, so both
		// arrays must hold at least one item or nextInt throws.
		RandomText();
		RandomTextt();

		Button exit = (Button) findViewById(R.id.exit);
		Button shareh = (Button) findViewById(R.id.shareh);
		Button shares = (Button) findViewById(R.id.shares);

		exit.setText(getResources().getString(R.string.exit));
		shareh.setText(getResources().getString(R.string.shareh));
		shares.setText(getResources().getString(R.string.shares));

		// The chooser title goes through PersianReshape.reshape before display, and the subject is
		// a fixed blank string.
		shareh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(
						android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"   ");
				share.putExtra(android.content.Intent.EXTRA_TEXT,
						tv.getText()
						.toString());
				startActivity(Intent.createChooser(share, PersianReshape.reshape(" ارسال حدیث به...")));
			}

		});

		shares.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(
						android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"   ");
				share.putExtra(android.content.Intent.EXTRA_TEXT,
						tvv.getText().toString());
				startActivity(Intent.createChooser(share, PersianReshape.reshape("ارسال سخن به...")));
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void RandomText(){
		String[] st = getResources().getStringArray(R.array.hadis);
		Random r = new Random();
		int nr = r.nextInt(st.length);
		TextView t = (TextView)findViewById(R.id.textView1);
		t.setText(st[nr]);
	}
	private void RandomTextt(){
		String[] ss = getResources().getStringArray(R.array.sokhan);
		Random r = new Random();
		int nr = r.nextInt(ss.length);
		TextView t = (TextView)findViewById(R.id.textView2);
		t.setText(ss[nr]);
	}


	/**
	 * Joins the two EditText fields' text with a fixed label, then opens a messaging app through
	 * ACTION_SENDTO with an smsto: URI, passing the text in the sms_body extra.
	 */
	protected void sendText() {
		String body = etname.getText().toString() + "\n "+"برنامه سیک زندگی  :"+ etext.getText().toString();
		Uri smsUri = Uri.parse("smsto:" + "09000000000");
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
		smsIntent.putExtra("sms_body", body);
		startActivity(smsIntent);
	}
}
