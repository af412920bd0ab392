/*
 * Opens a page on a fixed site inside a WebView, using the "siteurl" extra as the p query
 * parameter. onCreate sets up the WebView and sends downloads to an outside app. It warns when no
 * network is active and installs a client that keeps navigation in the view and shows a progress
 * dialog while a page loads. Only then does it start the load. Without extras nothing is set up,
 * and Back simply leaves the activity.
 */
package com.jalneria.entotravel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import paysite.MyProgressDialog;

public class WebApps extends Activity {

    private WebView webView;
    private android.app.ProgressDialog progressBar;
    private static final String TAG = "Main";
    /**
     * This stays non-null only while a page load is in progress. onPageStarted creates it only
     * when it is null, and onPageFinished closes and clears it, so load starts that overlap share
     * one dialog.
     */
    MyProgressDialog myProgressDialog;
    ProgressDialog prDialog;

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and only leaves the activity when there is
        // no page to go back to, or no WebView set up because the extras were missing.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.site);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String siteurl = extras.getString("siteurl");
            // If the key is missing, getString gives null, which string concatenation turns into
            // the text "null" in the address.
            String url = "http://site.example/?p=" + siteurl;
            webView = (WebView) findViewById(R.id.myWebViewSite);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            // Downloads are handed to an ACTION_VIEW intent carrying the download URL, so the
            // system picks an app to fetch the file.
            webView.setDownloadListener(new DownloadListener() {
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, the cache mode switches to prefer cached copies, and a
            // non-cancelable alert appears whose only button closes it and finishes the activity.
            // Loading still goes on below, so a cached copy may appear behind the alert.
            if (connectivityManager.getActiveNetworkInfo() == null) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        this);
                builder.setTitle("اینترنت نداری؟!");
                builder.setMessage(
                        "جهت نمایش این برنامه وسایربرنامه ها، ابتدا به اینترنت متصل بشید. ")
                        .setCancelable(false)
                        .setIcon(R.drawable.tips)
                        .setNegativeButton("خب",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                builder.show();
            }

            webView.setWebViewClient(new WebViewClient() {
                // Loading the URL into the same view and returning true keeps every followed link
                // inside this WebView.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                public void onPageStarted(WebView view, String url,
                                          Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (myProgressDialog == null) {
                        myProgressDialog = new MyProgressDialog(WebApps.this,
                                "درحال بارگذاری...");
                        myProgressDialog.showProgress();
                    }
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (myProgressDialog != null) {
                        myProgressDialog.closeProgress();
                        myProgressDialog = null;
                    }
                }

                protected boolean isOnline() { //check internet connection
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        return true;
                    } else {
                        return false;
                    }
                }

            });

            // The load starts only after the settings and client are in place, so onPageStarted
            // also fires for this first page.
            webView.loadUrl(url);

        }
    }


}
