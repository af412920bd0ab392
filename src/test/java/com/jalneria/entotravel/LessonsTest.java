/*
 * Robolectric tests of the lesson flow. lesson opens Main, clicks a lesson row and builds ShowLIST
 * from the intent Main started, so the tag handed from the launcher is tested as well. row binds
 * one adapter view directly, and tap clicks a row and builds Show from the intent it starts. The
 * tests check the list's looks, the help dialog, the banner and the modes set in preferences, and
 * that Show plays the phrase's sound and then finishes itself.
 */
package com.jalneria.entotravel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    /**
     * The Persian text of phrase 1. Rows and toasts show it reshaped, so the tests always pass it
     * through PersianReshape before comparing.
     */
    static final String HELLO_FA = "سلام، حال شما چطور است؟";

    /** Opens lesson position + 1 from the launcher, as a user's tap does. */
    static ShowLIST openLesson(int position) {
        return lesson(position).get();
    }

    static ActivityController<ShowLIST> lesson(int position) {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ((ListView) main.findViewById(R.id.lessons)).performItemClick(null, position, 0);
        Intent lesson = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ShowLIST.class, lesson).setup();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static TextView row(ShowLIST list, int position) {
        ListView listView = list.findViewById(R.id.listView);
        // With a null convertView, getView inflates a new row on every call, so each call returns
        // a different TextView.
        return (TextView) listView.getAdapter().getView(position, null, listView);
    }

    /** Taps the row and opens the phrase screen it asks for. */
    static ActivityController<Show> tap(ShowLIST list, TextView row) {
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so each click is matched with
        // exactly one read.
        return Robolectric.buildActivity(Show.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    @Test
    public void lessonListsItsPhrasesAndATapToastsAndPlaysIt() throws Exception {
        // A FileDescriptor cannot be compared with another, so the transform keys each asset by
        // its offset; this lets the descriptor from openFd below equal the one Show gave its
        // player.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        // Every source reports 1500 ms and no preparation delay, so prepare and start succeed at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ActivityController<ShowLIST> lesson = lesson(0);
        ShowLIST list = lesson.get();

        assertEquals(Color.parseColor("#B3E5FC"),
                ((ColorDrawable) list.findViewById(R.id.myrl).getBackground()).getColor());
        TextView title = list.findViewById(R.id.act);
        assertEquals(PersianReshape.reshape("سلام و احوالپرسی"), title.getText().toString());
        assertSame(list.typeface, title.getTypeface());
        ListView listView = list.findViewById(R.id.listView);
        assertEquals(4, listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.myadad).getVisibility());
        // keepScreenOn stays off while the "screen" preference is unset; the last test turns it
        // on.
        assertFalse(list.findViewById(R.id.myrl).getKeepScreenOn());
        TextView hello = row(list, 0);
        assertEquals("Hello, how are you?", hello.getText().toString());

        ActivityController<Show> shown = tap(list, hello);
        Show show = shown.get();
        assertTrue(ShadowToast.showedCustomToast(PersianReshape.reshape(HELLO_FA), R.id.toasttx));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(show.mp).getState());
        AssetFileDescriptor sound = show.getAssets().openFd("sound/1.wav");
        assertEquals(DataSource.toDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength()),
                shadowOf(show.mp).getDataSource());
        // After one second of main looper time, Show has finished itself.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(show.isFinishing());
        // Once both screens are destroyed, neither timer is left running.
        shown.pause().stop().destroy();
        lesson.pause().stop().destroy();
        // Idling 60 seconds runs everything still queued, so a zero next task time means no
        // repeating callback outlived the two screens.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void toggleStoresPersianModeAndTheReopenedListShowsIt() {
        ShowLIST list = openLesson(0);
        ((View) list.findViewById(R.id.tgl_chang)).performClick();
        assertTrue(prefs().getBoolean("changedic", false));
        // The toggle finishes the list rather than redrawing it, because ListAdapter reads the
        // mode only when it is created.
        assertTrue(list.isFinishing());

        list = openLesson(0);
        TextView hello = row(list, 0);
        assertEquals(PersianReshape.reshape(HELLO_FA), hello.getText().toString());
        tap(list, hello);
        // In Persian mode, the toast shows the other language, English.
        assertTrue(ShadowToast.showedCustomToast("Hello, how are you?", R.id.toasttx));
    }

    @Test
    public void helpDialogShowsOnTheFirstOpenOnly() {
        openLesson(0);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        openLesson(1);
        // Robolectric clears preferences between tests, so the first open always shows help.
        // Because no new dialog appears for lesson 2, the shown flag is not kept per lesson.
        assertSame(help, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bannerShowsATitleAndItsIconAfterTwoSeconds() {
        ShowLIST list = openLesson(2);
        // The banner is filled only after two seconds of looper time; before that, newrnd and
        // animm are not yet set.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String title = ((TextView) list.findViewById(R.id.animm)).getText().toString();
        assertEquals(title, list.getResources().getStringArray(R.array.titles)[list.newrnd]);
        assertNotNull(((ImageView) list.findViewById(R.id.icocc)).getDrawable());
    }

    @Test
    public void professionalModeHidesTheAdAndScreenKeepsTheScreenOn() {
        // commit writes synchronously, so both values are stored before ShowLIST reads them in
        // onCreate.
        prefs().edit().putBoolean(ShowLIST.ProMODE, true).putBoolean("screen", true).commit();
        ShowLIST list = openLesson(0);
        assertEquals(View.GONE, list.findViewById(R.id.myadad).getVisibility());
        assertTrue(list.findViewById(R.id.myrl).getKeepScreenOn());
    }
}
