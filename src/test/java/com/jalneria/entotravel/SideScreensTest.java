/*
 * Robolectric tests of the screens reached from the launcher and from the banner. fromLauncher
 * clicks a Main button, checks which activity its intent names and builds that activity from the
 * intent. chosen unwraps the intent a screen sends through a chooser. The tests cover Zekr's
 * counter, Sokhanan's sharing, SendSMS's SMS, email and no-client paths, the Talaei dialog, the
 * path from DialogAbout to WebApps with its progress dialog, and WebApps offline.
 */
package com.jalneria.entotravel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {

    /** Taps the launcher's button and opens the screen it starts. */
    private static <T extends Activity> T fromLauncher(int button, Class<T> screen) {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Comparing class names makes a button wired to the wrong screen in Main fail here, not
        // later.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The intent that the chooser started by the screen offers. */
    private static Intent chosen(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share or email intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void zekrCountsTapsAndResets() {
        Zekr zekr = fromLauncher(R.id.zekr, Zekr.class);
        for (int i = 0; i < 3; i++)
            zekr.findViewById(R.id.btn1).performClick();
        assertEquals("3", text(zekr, R.id.txt_textTwo));
        zekr.findViewById(R.id.reset).performClick();
        assertEquals("0", text(zekr, R.id.txt_textTwo));
        // Only checks that the day label was filled, not what it says.
        assertFalse(text(zekr, R.id.day).isEmpty());
    }

    @Test
    public void sokhananSharesEachSayingAndExits() {
        Sokhanan sokhanan = fromLauncher(R.id.sokhanan, Sokhanan.class);
        String hadis = text(sokhanan, R.id.textView1), sokhan = text(sokhanan, R.id.textView2);
        // The test accepts any entry of each array, not one fixed saying.
        assertTrue(Arrays.asList(sokhanan.getResources().getStringArray(R.array.hadis)).contains(hadis));
        assertTrue(Arrays.asList(sokhanan.getResources().getStringArray(R.array.sokhan)).contains(sokhan));
        sokhanan.findViewById(R.id.shareh).performClick();
        assertEquals(hadis, chosen(sokhanan).getStringExtra(Intent.EXTRA_TEXT));
        sokhanan.findViewById(R.id.shares).performClick();
        assertEquals(sokhan, chosen(sokhanan).getStringExtra(Intent.EXTRA_TEXT));
        sokhanan.findViewById(R.id.exit).performClick();
        assertTrue(sokhanan.isFinishing());
    }

    @Test
    public void sendSmsWritesAnSmsAndAnEmail() {
        SendSMS send = fromLauncher(R.id.contact, SendSMS.class);
        ((EditText) send.findViewById(R.id.editText1)).setText("Sara");
        ((EditText) send.findViewById(R.id.editText2)).setText("Great lessons");
        send.findViewById(R.id.action).performClick();
        Intent sms = shadowOf(send).getNextStartedActivity();
        // The SMS goes to a fixed number, and its body joins the name, the app name and the
        // message.
        assertEquals("smsto:09000000000", sms.getDataString());
        assertEquals("Sara\n برنامه" + send.getString(R.string.app_name) + ":Great lessons",
                sms.getStringExtra("sms_body"));
        send.findViewById(R.id.email).performClick();
        Intent email = chosen(send);
        assertArrayEquals(new String[] { "support@mail.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Sara", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Sending the email finishes SendSMS.
        assertTrue(send.isFinishing());

        SendSMS cancelled = fromLauncher(R.id.contact, SendSMS.class);
        // checkActivities(true) makes startActivity throw when nothing resolves the intent; the
        // toast checked next is SendSMS's answer to that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no messaging app
        cancelled.findViewById(R.id.action).performClick();
        assertEquals("There are no SMS clients installed.", ShadowToast.getTextOfLatestToast());
        cancelled.findViewById(R.id.exit).performClick();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void goldenVersionDialogShowsItsTextsAndCloses() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.golden).performClick();
        Dialog golden = ShadowDialog.getLatestDialog();
        assertTrue(golden instanceof Talaei);
        TextView text = golden.findViewById(R.id.txt_dia);
        // Talaei shows tozihat_talaei reshaped, in its own typeface.
        assertEquals(PersianReshape.reshape(main.getString(R.string.tozihat_talaei)), text.getText().toString());
        assertSame(((Talaei) golden).typeface, text.getTypeface());
        golden.findViewById(R.id.comente).performClick();
        assertFalse(golden.isShowing());
    }

    @Test
    public void bannerAboutDialogOpensTheAppsPageWithAProgressDialog() {
        ShowLIST list = LessonsTest.openLesson(0);
        // Two seconds fill the banner and set newrnd, which the title and the URL below depend on.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        list.findViewById(R.id.animm).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        String title = list.getResources().getStringArray(R.array.titles)[list.newrnd];
        assertEquals(title, ((TextView) about.findViewById(R.id.txt_dia)).getText().toString());
        about.findViewById(R.id.comente).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();

        WebApps site = Robolectric.buildActivity(WebApps.class, page).setup().get();
        WebView web = site.findViewById(R.id.myWebViewSite);
        String url = "http://site.example/?p=" + list.newrnd;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric's WebView only records loadUrl, so the client's page callbacks are called by
        // hand.
        client.onPageStarted(web, url, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        client.onPageFinished(web, url);
        assertFalse(progress.isShowing());
    }

    @Test
    public void webPageOfflineShowsADialogThatClosesIt() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to WebApps.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebApps site = Robolectric.buildActivity(WebApps.class,
                new Intent().putExtra("siteurl", "5")).setup().get();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offline.isShowing());
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A dialog button's click is handled through a posted message, so the looper must idle
        // before the finish shows.
        ShadowLooper.idleMainLooper();
        assertTrue(site.isFinishing());

        // WebApps also starts with no siteurl extra, and back then finishes it.
        WebApps bare = Robolectric.buildActivity(WebApps.class).setup().get();
        bare.onBackPressed();
        assertTrue(bare.isFinishing());
    }
}
