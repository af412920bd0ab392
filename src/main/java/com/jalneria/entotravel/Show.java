/*
 * Shows one entry for the category in the tag extra as a toast, plays its sound from the app's
 * assets and closes itself about a second later. onCreate reads the entry through hotornot and
 * posts a Handler runnable whose first run calls finish. It then starts a MediaPlayer on the asset
 * named by the entry's user ID. onDestroy clears the handler.
 */
package com.jalneria.entotravel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;

import java.util.List;

public class Show extends Activity {
	public static String ProMODE = "profesional";
	SharedPreferences prefs;
	String ad;
	int C;
	int min;


	int max;
	MediaPlayer mp;
	Handler h;

	String tv;
	Typeface typeface ;

	TextView tt;
	private List<Contact> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		C = extras.getInt("tag");
			min = extras.getInt("min");
	max = extras.getInt("max");

		try{
			hotornot db = new hotornot(this);
				db.open();
			// Exceptions from the database are swallowed, leaving list unset.
			list = db.getTEXT(C);
				db.close();
		}catch(Exception f){

		}
		h = new Handler();
		final int delay = 1000; // 1000 milliseconds == 1 second

		h.postDelayed(new Runnable() {
		    public void run() {
		    	// Re-posting before finish() keeps the runnable firing every 50 000 ms after its
		    	// first run at 1 s, until onDestroy removes it.
		    	h.postDelayed(this, 50000);
		    	
		    	finisheds();
		    			    	
		    }
		}, delay);

		// Only the first entry is shown. The changedic preference, also set by the toggle in
		// ShowLIST, picks the user-name field over the text field.
		if(prefs.getBoolean("changedic", false))
			 new TOASTMSG().SHOW(getApplicationContext(), list.get(0).getUserName());
		 else
		 new TOASTMSG().SHOW(getApplicationContext(), list.get(0).getTEXT());
		
			try{
				
			if (mp == null) {
			mp = new MediaPlayer();
			mp.release();
			mp = new MediaPlayer();
	
			}
			
				AssetFileDescriptor fd = getAssets().openFd(list.get(0).getUserID());
				
		// The asset sits inside the package file, so playback is limited to its offset and length
		// within that file.
		long startOffset = fd.getStartOffset();
		long length = fd.getLength();
			
	        try {
	        	mp.setDataSource(fd.getFileDescriptor(), startOffset, length);
	        } catch (Exception io) {
	            Log.e("MUSIC SERVICE", "Error setting data source", io);
	        }
			fd.close();
	                
			mp.prepare();
            mp.setLooping(false);
            mp.setVolume(100f, 100f);
            mp.start();
            // Frees the player as soon as the sound ends.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
            

		}catch(Exception e){e.printStackTrace(); mp.release();}



	}

private void getFont(){
	String path =  prefs.getString("font", "font/byekan.TTF");
	 typeface =Typeface.createFromAsset(getAssets(), path);
}

private void finisheds() {
	finish();
}

@Override
protected void onDestroy() {
	// Passing null removes every pending post of the runnable, so it stops re-posting itself.
	h.removeCallbacksAndMessages(null);
	super.onDestroy();
}
}
