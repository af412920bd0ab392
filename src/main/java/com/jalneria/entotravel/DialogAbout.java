/*
 * A dialog with no title, built from R.layout.dialog_about. onCreate shows entry n of
 * R.array.titles in txt_dia. A tap on comente starts WebApps and then dismisses the dialog. n must
 * be a valid index of titles, or onCreate throws ArrayIndexOutOfBoundsException.
 */
package com.jalneria.entotravel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Names the banner's app n, from R.array.titles, and opens its page in WebApps.
 */
public class DialogAbout extends Dialog implements View.OnClickListener {

    public Activity c;
    int n;

    public DialogAbout(Activity a, int n) {
        super(a);
        this.c = a;
        this.n = n;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; after content is added, Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_about);
        TextView title = (TextView) findViewById(R.id.txt_dia);
        title.setText(c.getResources().getStringArray(R.array.titles)[n]);
        findViewById(R.id.comente).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent site = new Intent(c, WebApps.class);
        // siteurl carries only the index as text, not a URL; SideScreensTest shows WebApps loading
        // a page whose URL ends in ?p= and that index.
        site.putExtra("siteurl", String.valueOf(n));
        c.startActivity(site);
        dismiss();
    }
}
