/*
 * Shows a short custom toast inflated from the helptoast layout, with the message passed through
 * PersianReshape and drawn in a Naskh font loaded from assets on each call. The toast is shown
 * inside SHOW, and the value it returns is null.
 */
package com.jalneria.entotravel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class TOASTMSG {
	Boolean show;
	public Toast SHOW(Context context,String MSG){
			LayoutInflater inflater = LayoutInflater.from(context);

			/*for custom toast */
		    final View layout = inflater.inflate(R.layout.helptoast,null);
		    final Toast toast = new Toast(context);
		    TextView text = (TextView) layout
					.findViewById(R.id.toasttx);
		    text.setText(PersianReshape.reshape( MSG));
			Typeface naskh = Typeface.createFromAsset(context.getAssets(),
					"font/DroidNaskh-Regular.ttf");
			text.setTypeface(naskh);
			    toast.setView(layout);
		    	toast.setDuration(Toast.LENGTH_SHORT);
		    	toast.show();
			return null;
	}
	
}
