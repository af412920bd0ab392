/*
 * Collects a name and a message in two text fields and hands them to another app, as an SMS draft
 * or an email, without sending anything itself. onCreate looks up the views, labels them from
 * string resources and wires three buttons. One calls sendText, one builds an email intent and
 * closes the screen, and one closes the screen with a drop animation. The fields are kept as
 * members so the click handlers and sendText read their text at click time.
 */
package com.jalneria.entotravel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class SendSMS extends Activity {
	/**
	 * Its text becomes the email subject and the start of the SMS body.
	 */
	EditText etname;
	EditText etext;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendsms);
		etname = (EditText) this.findViewById(R.id.editText1);
		etext = (EditText) this.findViewById(R.id.editText2);
		TextView namee = (TextView) this.findViewById(R.id.textView1);
		TextView texxt = (TextView) this.findViewById(R.id.textView2);
		TextView head = (TextView) this.findViewById(R.id.textView3);
		Button exit = (Button) this.findViewById(R.id.exit);
		Button action = (Button) this.findViewById(R.id.action);
		Button email = (Button) this.findViewById(R.id.email);

		namee.setText(getResources().getString(R.string.name));
		texxt.setText(getResources().getString(R.string.txt));
		head.setText(getResources().getString(R.string.header));
		exit.setText(getResources().getString(R.string.cancel));
		action.setText(getResources().getString(R.string.sendsms));
		email.setText(getResources().getString(R.string.send));
		
		action.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendText();
			}
		});
		email.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String to = "support@mail.example";
				String subject = etname.getText().toString();
				String message = etext.getText().toString();
				Intent email = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type limits the chooser to apps that handle email.
				email.setType("message/rfc822");
				email.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
				email.putExtra(Intent.EXTRA_SUBJECT, subject);
				email.putExtra(Intent.EXTRA_TEXT, message);
				try {
					// the user can choose the email client
					startActivity(Intent.createChooser(email, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(SendSMS.this,
							"There are no email clients installed.",
							Toast.LENGTH_SHORT).show();
				}
				// Runs whether or not a chooser was started, so the screen also closes after the
				// no-client toast.
				finish();
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				// Called after finish so the drop animations apply to this screen closing.
				overridePendingTransition(R.anim.enter_dropin,
						R.anim.exit_dropout);

			}
		});
	}

	protected void sendText() {
		// For name X and text hi, the body is X, a newline, a fixed word joined to the app name, a
		// colon and then hi.
		String text = etname.getText().toString()+"\n برنامه"+getString(R.string.app_name)+":" +etext.getText().toString();
		Uri smsUri = Uri.parse("smsto:09000000000");

		// ACTION_SENDTO with the smsto URI opens a messaging app with the recipient and the
		// sms_body text filled in, and the user still has to send it.
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
		intent.putExtra("sms_body", text);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(SendSMS.this,
					"There are no SMS clients installed.",
					Toast.LENGTH_SHORT).show();
		}

	}

}
