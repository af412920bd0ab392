/*
 * Lists the entries of one category, chosen by the tag extra, on a background color and under a
 * title picked from resource arrays by that tag. onCreate first hides the ad area in pro mode,
 * loads the font and makes sure the database file exists. It then applies keep-screen-on, fills
 * the list and wires a scroll listener that slides a floating bar. A toggle saves the changedic
 * preference and closes the screen. A Handler shows a random title and icon every ten seconds, and
 * tapping the title opens DialogAbout for that pick. A help dialog appears only on the first
 * creation.
 */
package com.jalneria.entotravel;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;

public class ShowLIST extends Activity {
    /**
     * Preference key whose true value hides the ad container in ADAD.
     */
    public static String ProMODE = "profesional";
    int currentPosition, lamps = 1, D = 0;
    SharedPreferences data, prefs;
    Typeface typeface;
    int MIN, MAX;
    Button ViewBack;
    private List<Contact> list;
    private ListView listView;
    private ListAdapter adapter;
    TextView anim;
    /**
     * Index of the latest random pick, shared by the title array, the icon array and the about
     * dialog.
     */
    int newrnd = 0;
    LinearLayout rootLayout;
    View ic;
    Handler h;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.show);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Order matters: getFont and checkDBfile run before GetData, which applies the typeface
        // and reads from the database file that checkDBfile may have just copied.
        ADAD();
        getFont();
        checkDBfile();
        SetKeepScreen();
        GetData();
        SetScroll();
        ToggleButton toggle = (ToggleButton) findViewById(R.id.tgl_chang);
        // Starts in the saved state, so opening the screen never fires the listener below.
        toggle.setChecked(prefs
                .getBoolean("changedic", false));
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                SharedPreferences.Editor editor = prefs
                        .edit();
                editor.putBoolean("changedic", isChecked);
                // commit writes synchronously, so the new value is stored before finish closes the
                // screen and before Show reads the same key.
                editor.commit();
                finish();
            }
        });
        h = new Handler();
        // Re-posting before applications() keeps the cycle going: first run after 2000 ms, then
        // every 10 000 ms, until onDestroy removes it.
        final Runnable r = new Runnable() {

            @Override
            public void run() {
                h.postDelayed(this, 10000);
                applications();
            }
        };
        final int delay = 2000;
        // The first title and icon appear 2000 ms after creation.
        h.postDelayed(r, delay);

        // The default of true makes the help dialog show when the key has never been written.
        if (prefs.getBoolean("matnhelp", true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("راهنما!");
            builder.setMessage(
                    "\u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f \u062a\u0631\u062c\u06cc\u062d\u0627 \u0647\u0631 \u062f\u0631\u0633 (\u0642\u0633\u0645\u062a) \u0631\u0648 \u06cc\u06a9 \u0631\u0648\u0632 \u06a9\u0627\u0645\u0644 \u0686\u0646\u062f\u06cc\u0646 \u0628\u0627\u0631 \u062a\u0645\u0631\u06cc\u0646 \u0648\u062a\u06a9\u0631\u0627\u0631 \u06a9\u0646\u06cc\u062f \u062e\u0648\u0628 \u06a9\u0647 \u06cc\u0627\u062f\u06af\u0631\u0641\u062a\u06cc\u062f \u0628\u0639\u062f \u0628\u0631\u06cc\u062f \u062f\u0631\u0633 \u0647\u0627\u06cc \u0628\u0639\u062f\u06cc\u060c \u0628\u0631\u0627\u06cc \u062a\u0644\u0641\u0638 \u0628\u0647\u062a\u0631 \u0635\u062f\u0627 \u0647\u0645 \u0642\u0631\u0627\u0631 \u062f\u0627\u062f\u06cc\u0645 \u06a9\u0647 \u0635\u062d\u06cc\u062d \u062a\u0644\u0641\u0638 \u06a9\u0646\u06cc\u062f\u060c \u0628\u0631\u0627\u06cc \u06cc\u0627\u062f\u06af\u06cc\u0631\u06cc \u0628\u06cc\u0634\u062a\u0631 \u0628\u0647\u062a\u0631\u0647 \u06a9\u0647 \u0627\u0632 \u06af\u0632\u06cc\u0646\u0647 \u062a\u063a\u06cc\u06cc\u0631 \u0632\u0628\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f \u0648"
                            + "\u0628\u0644\u0639\u06a9\u0633 \u062a\u0631\u062c\u0645\u0647 \u0647\u0645 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f.");
            builder.setIcon(R.drawable.tips);
            // The only button just dismisses the dialog.
            builder.setNegativeButton("فهمیدم",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            builder.show();

        }
        // Cleared whether or not the dialog was shown, so the help appears on the first creation
        // only.
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("matnhelp", false);
        ed.commit();

    }

    @Override
    protected void onDestroy() {
        // Without this, the runnable would keep re-posting itself and calling applications after
        // the screen is gone.
        h.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void SetScroll() {
        final ListView listView = (ListView) findViewById(R.id.listView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                System.out.println(" a:" + scrollState);
                // Idle brings the floating bar back and a touch scroll hides it. A fling is not
                // handled, so the bar stays where it is until scrolling stops.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // do your work when your listview scrolling stops
                        show();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        hide();
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

    }

    private void GetData() {
        try {

            Bundle extras = getIntent().getExtras();
            // The tag indexes colors from zero but mytitle from one: tag 3 gives colors[3] and
            // mytitle[2].
            int Ctag = extras.getInt("tag");
            rootLayout = (LinearLayout) findViewById(R.id.myrl);
            String[] colors = getResources().getStringArray(R.array.colors);
            // parseColor throws on a string it cannot read, and that exception ends the method
            // through the catch below.
            rootLayout.setBackgroundColor(Color.parseColor(colors[Ctag]));

            adapter = new ListAdapter(this, Ctag);
            listView = (ListView) findViewById(R.id.listView);
            // Read before the adapter is attached and restored with setSelection after.
            currentPosition = listView.getFirstVisiblePosition();

            hotornot db = new hotornot(this);
            db.open();
            list = db.getdata(Ctag);
            System.out.println("list : " + list.size() + "1");

            adapter.setData(list);
            // The wrapper animates rows in from the bottom. It is given the list view before it
            // becomes that view's adapter.
            SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
                    adapter);
            swingBottomInAnimationAdapter.setAbsListView(listView);

            listView.setAdapter(swingBottomInAnimationAdapter);

            // The rows are already held in list, so the database can close before the title is
            // set.
            db.close();
            listView.setSelection(currentPosition);
            TextView act = (TextView) this.findViewById(R.id.act);

            String[] strArray = getResources().getStringArray(R.array.mytitle);
            String pers = strArray[Ctag - 1];
            // The title goes through PersianReshape.fa and is then drawn in the font loaded by
            // getFont.
            act.setText(PersianReshape.fa(pers, getApplicationContext()));
            act.setTypeface(typeface);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void ADAD() {
        if (prefs.getBoolean(ProMODE, false)) {
            LinearLayout ll = (LinearLayout) this.findViewById(R.id.myadad);
            ll.setVisibility(View.GONE);
        }
    }

    private void SetKeepScreen() {

        // Off unless the screen preference was turned on.
        if (prefs.getBoolean("screen", false)) {
            // runs before GetData, so the layout may not be looked up yet
            if (rootLayout == null)
                rootLayout = (LinearLayout) findViewById(R.id.myrl);
            rootLayout.setKeepScreenOn(true);
        }
    }

    private void getFont() {
        // The font preference holds an asset path, and dastnevis is used when none was saved.
        String path = prefs.getString("font", "font/dastnevis.otf");
        typeface = Typeface.createFromAsset(getAssets(), path);
    }

    // Replaces the database with the bundled asset copy when it is missing or too small
    private void checkDBfile() {
        // Opening and closing the helper makes it create the database file if needed.
        hotornot checkdb = new hotornot(ShowLIST.this);
        checkdb.open();
        checkdb.close();
        // The folder is where the helper keeps its database; opening and closing the helper first
        // creates it before the size check.
        String folder = getDatabasePath("database.db").getParent() + "/";
        String filename = "database.db";
        String dbPath = folder + filename;
        File file = new File(dbPath);
        System.out.println("file size : " + file.length());
        // A missing file has length 0, so it falls under the 100000-byte threshold and gets
        // replaced by the asset copy just like a too-small one.
        if (file.length() < 100000) {
            file.delete();
            try {
                Log.v("TAG", "coppy is begin");
                // If the delete failed, the file still exists and the copy is skipped.
                if (!file.exists()) {
                    Log.v("TAG", "if is exist copy it");
                    Log.v("TAG", "File Not Exist");

                    // NOW copy Asset
                    AssetManager assetManager = getAssets();
                    InputStream in = assetManager.open("database.db");
                    OutputStream out2 = new FileOutputStream(dbPath);
                    // Transfer bytes from in to out
                    byte[] buffer = new byte[1024];
                    int read;
                    // Copies in 1024-byte chunks until read returns no more bytes.
                    while ((read = in.read(buffer)) > 0) {
                        out2.write(buffer, 0, read);
                    }
                    in.close();
                    out2.close();
                    Log.v("TAG", "close ");
                }

            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            } catch (IOException e) {
                Log.v("TAG", "ioexeption");
                e.printStackTrace();
            }
        }
    }

    /**
     * ObjectAnimator needs Honeycomb. These annotations only tell lint that this method assumes
     * it.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void show() {
        LinearLayout floatingBar = (LinearLayout) findViewById(R.id.newpostfloatt);
        // Zero translation puts the bar back at its laid-out position.
        ObjectAnimator oa = ObjectAnimator.ofFloat(floatingBar, "translationY", 0f);
        oa.start();
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void hide() {
        LinearLayout floatingBar = (LinearLayout) findViewById(R.id.newpostfloatt);

        // Moves the bar 360 pixels below its laid-out position.
        ObjectAnimator oa = ObjectAnimator.ofFloat(floatingBar, "translationY", 360f);
        oa.start();
    }

    public void applications() {
        // Views are looked up again on each timer run rather than cached.
        anim = (TextView) findViewById(R.id.animm);
        String[] strArrays;
        try {
            strArrays = getResources().getStringArray(R.array.titles);
            int MINS = 0;
            int MAXS = 162;
            // nextInt(162) yields 0 to 161, so with MINS at 0 the index stays within that range.
            newrnd = MINS + new Random().nextInt(MAXS);
            System.out.println("sss" + newrnd);
            // If the titles array has fewer entries, the exception is swallowed and the old text
            // stays, though newrnd has already changed.
            String a1 = strArrays[newrnd];
            anim.setText(a1);
        } catch (Exception e) {
        }

        ImageView ic = (ImageView) this.findViewById(R.id.icocc);
        int[] array = {R.drawable.bankromann, R.drawable.lanterr, R.drawable.loghatmoein, R.drawable.unfolloww, R.drawable.jetbrowserr, R.drawable.romann, R.drawable.caferomann, R.drawable.pakhsh_zendee, R.drawable.telegramm, R.drawable.nodbehh, R.drawable.salavate_khasee, R.drawable.doaahdd, R.drawable.sherakk, R.drawable.ziarat_ashooraa, R.drawable.dlinstaa, R.drawable.dicfa2enn, R.drawable.arameshsabzz,
                R.drawable.flaplock, R.drawable.qurankarimm, R.drawable.zarbolmasalhayequranii, R.drawable.mafatihh, R.drawable.filterscreenn, R.drawable.payamakquranii,
                R.drawable.plucklock, R.drawable.taghvimm, R.drawable.sokhananbozorgann, R.drawable.keykshirinii, R.drawable.kamikhandee, R.drawable.apkmanagerr, R.drawable.ghazaheye_daryaeii,
                R.drawable.gosh_halgh_binii, R.drawable.ghazaheyeforiee, R.drawable.qurann, R.drawable.dastyar_nett, R.drawable.old_phone_dialerr, R.drawable.oldphone_screenlockk, R.drawable.noor_browserr,
                R.drawable.wallpaperr, R.drawable.gallery_app_lockk, R.drawable.rsss, R.drawable.hamrahe_mann, R.drawable.torchh, R.drawable.widgetclockk,
                R.drawable.apphistoree, R.drawable.filemanagerr, R.drawable.elanlockk, R.drawable.battery, R.drawable.dastyarcopy, R.drawable.widgetlockk,
                R.drawable.ramboosterr, R.drawable.ugaa, R.drawable.gameahkamm, R.drawable.ezterabb, R.drawable.filmm, R.drawable.bazigarzann, R.drawable.bazigarmardd,
                R.drawable.mohitzendegimann, R.drawable.ravanshenasikodakann, R.drawable.moudshenasii, R.drawable.saladtorshisoss,
                R.drawable.hesadatt, R.drawable.dezamann, R.drawable.smsmahdavii, R.drawable.ravabet_fardii, R.drawable.dtalerzhii
                , R.drawable.dulabii, R.drawable.bimarihayeghodadii, R.drawable.giyahan_darooeii, R.drawable.bofuni, R.drawable.mavadmoghazii, R.drawable.anatomii
                , R.drawable.quransezabanee, R.drawable.bimarihayeghodadii, R.drawable.charbihaa, R.drawable.chashmm, R.drawable.maherajabb, R.drawable.shabarezoohaa,
                R.drawable.dastgahgovareshh, R.drawable.etemadbenafss, R.drawable.diabett, R.drawable.kasbokarr, R.drawable.adatharaftarhaa, R.drawable.modarastegii,
                R.drawable.taabirkhaabb, R.drawable.bardarii, R.drawable.shakhsiatt, R.drawable.ghessehaa, R.drawable.safarr, R.drawable.quranayebeayee, R.drawable.zekrshomarr,
                R.drawable.maghzasabb, R.drawable.darshayekotahh, R.drawable.smsnourozz, R.drawable.alakii, R.drawable.vitaminhaa, R.drawable.ayatalkorsii, R.drawable.totiyayedidegann, R.drawable.khorakihaa, R.drawable.saratann, R.drawable.masrafdaroo,
                R.drawable.afsordegii, R.drawable.zangpishh, R.drawable.zangkhorr, R.drawable.dahandandann, R.drawable.toheedmafzal, R.drawable.majmaalbayann, R.drawable.metafizikmediteyshenn,
                R.drawable.razhayejavanii, R.drawable.khabb, R.drawable.hamechizghalbb, R.drawable.afzayeshghadd, R.drawable.almizann,
                R.drawable.dpezeshkii, R.drawable.feyzalalamm, R.drawable.sabkzendegii, R.drawable.mafahimquranii, R.drawable.sargarmi, R.drawable.maharathaye_zendegi, R.drawable.soalattafsirr,
                R.drawable.khasaess, R.drawable.aeinhamsardarii, R.drawable.rszz, R.drawable.moshaverekhh, R.drawable.moharamm, R.drawable.ravanshenasizz,R.drawable.hekayatt, R.drawable.savabb,
                R.drawable.bimarihaa, R.drawable.haghalyaghinn, R.drawable.azelmbedanimm, R.drawable.daroapp, R.drawable.tarikhislamm,R.drawable.merajalsaadee,  R.drawable.rezhimvataghziee,
                R.drawable.elmii, R.drawable.erfann, R.drawable.olumquranii, R.drawable.khanedarii,
                R.drawable.moopostt, R.drawable.gomomii, R.drawable.mshoghli, R.drawable.ahkam, R.drawable.gqurani, R.drawable.maharathaye_zendegi,
                R.drawable.ezdevajvakhanevade, R.drawable.gmazhabi, R.drawable.bekhanid_bedanid, R.drawable.metafizik, R.drawable.mahdaviat, R.drawable.eynalhayat, R.drawable.montahiolamal,
                R.drawable.hayatolqolub, R.drawable.tanasobandam, R.drawable.ezdevaj, R.drawable.heliyatolmotaghin, R.drawable.moad, R.drawable.drhamrah, R.drawable.forough,
                R.drawable.manav, R.drawable.olama, R.drawable.tafsir, R.drawable.adiyeezkarr, R.drawable.akarbordii};
        // The same index picks the icon, so titles and icons are paired by position. This line is
        // outside the try, so the icon array must hold at least 162 entries.
        ic.setImageResource(array[newrnd]);

        // The listener is replaced on each run and reads newrnd when tapped, so the dialog gets
        // the most recent pick.
        anim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogAbout about = new DialogAbout(ShowLIST.this, newrnd);
                about.show();

            }
        });
    }
}
