/*
 * A TextView that applies a typeface from assets named by the customFont XML attribute when it is
 * inflated from a layout. The constructors that take attributes read that value and pass it to the
 * public setCustomFont, which code can also call directly. The context-only constructor sets no
 * font.
 */
package com.jalneria.entotravel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class TextViewPlus extends TextView {
	private static final String TAG = "TextView";
	
	public TextViewPlus(Context context) {
		super(context);
	}
	
	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context, attrs);
	}
	
	public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomFont(context, attrs);
	}
	
	private void setCustomFont(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
		String customFont = a.getString(R.styleable.TextViewPlus_customFont);
		setCustomFont(context, customFont);
		a.recycle();
	}
	
	public boolean setCustomFont(Context ctx, String asset) {
		Typeface typeface = null;
		try {
			typeface = Typeface.createFromAsset(ctx.getAssets(), asset);
		}
		catch (Exception e) {
			Log.e(TAG, "Could not get typeface: "+e.getMessage());
			// If the asset can't be loaded, the error is logged, the current typeface stays, and
			// false tells the caller that nothing changed.
			return false;
		}
		
		setTypeface(typeface);
		return  true;
	}
}
