/*
 * Shows a dialog without a title, built on the activity given to the constructor, with two fixed
 * Persian texts and one button that dismisses it. onCreate sets the texts, then calls getFont so
 * the typeface field is filled before it is applied to the button and both text views. The font
 * path is read from the default shared preferences under the key "font", with an asset path as the
 * fallback.
 */
package com.jalneria.entotravel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

@SuppressLint("Instantiatable")
public class Talaei extends Dialog implements
        android.view.View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button com_2;
    SharedPreferences prefs;
    Typeface typeface;

    @SuppressLint("Instantiatable")
    public Talaei(Activity a) {
        super(a);
        // The activity is kept so that onCreate and getFont can reach its resources, assets and
        // application context.
        this.c = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        com_2 = (Button) findViewById(R.id.comente);
        TextView text_dia = (TextView) findViewById(R.id.txt_dia);
        TextView text_acp = (TextView) findViewById(R.id.please);

        com_2.setOnClickListener(this);

        text_acp.setText(PersianReshape
                .reshape("لطفا نسخه کامل را خریداری کنید"));
        String text = c.getResources().getString(R.string.tozihat_talaei);
        text_dia.setText(PersianReshape.reshape(text));
        getFont();
        com_2.setText(PersianReshape.reshape("خب"));
        com_2.setTypeface(typeface);
        text_acp.setTypeface(typeface);
        text_dia.setTypeface(typeface);

    }

    private void getFont() {
        prefs = PreferenceManager.getDefaultSharedPreferences(c
                .getApplicationContext());
        // The stored value is used as a path under the assets folder, so it has to name an
        // existing font asset for createFromAsset to load it.
        String font = prefs.getString("font", "font/bkamranb.TTF");

        typeface = Typeface.createFromAsset(c.getAssets(), font);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comente:

                dismiss();
                break;

        }
        dismiss();
    }
}
