/*
 * Tests hotornot against the bundled database and PersianReshape against known presentation forms.
 * The database test opens a lesson first so that a ShowLIST context exists. It then searches by
 * English text and by Persian text within a lesson tag, and marks rows as starred, read, sent and
 * dated. Afterwards it reads the stored columns with raw SQLite to see what the update methods
 * wrote.
 */
package com.jalneria.entotravel;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Reduces the results to their ids, so they compare in order with List.of.
     */
    private static List<Integer> ids(List<Contact> contacts) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Contact contact : contacts)
            ids.add(contact.getId());
        return ids;
    }

    @Test
    public void hotornotFindsAndMarksPhrasesOfTheBundledDatabase() {
        ShowLIST list = LessonsTest.openLesson(0);
        hotornot db = new hotornot(list).open();
        // An English search covers every lesson, while the Persian search is limited to tag 3;
        // both find rows 5 and 17.
        assertEquals(List.of(5, 17), ids(db.getall_search("Where is")));
        assertEquals(List.of(5, 17), ids(db.getall("کجاست", 3)));
        assertEquals(19, db.getall("", 2).size());
        // getall returns null when nothing matches, whereas getdataFavorite below returns an empty
        // list.
        assertNull(db.getall("Where", 12));
        assertEquals("sound/7.wav", db.getTEXT(7).get(0).getUserID());

        db.updateStarTRUE(3, 1);
        db.updateReadTRUE(4, 1);
        db.updateReadTRUE(6, 1);
        // updateReadFALSE clears the mark that updateReadTRUE set on row 6, so only row 4 stays
        // read.
        db.updateReadFALSE(6, 0);
        db.updateSend(8, 2);
        db.updates(8, 20261215);
        assertEquals(List.of(3), ids(db.getdataFavorite()));
        assertEquals(List.of(4), ids(db.getdataRead()));
        db.updateStarFALSE(3, 0);
        assertTrue(db.getdataFavorite().isEmpty());
        db.close();

        // Flag 0 is OPEN_READWRITE. "like" is quoted because LIKE is an SQL keyword.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(list.getDatabasePath("database.db").getPath(), null, 0);
        raw.execSQL("UPDATE jomle SET \"like\" = 1 WHERE id = ?", new Object[] { 9 });
        Cursor stored = raw.rawQuery("SELECT send_number, date FROM jomle WHERE id = ?", new String[] { "8" });
        stored.moveToFirst();
        assertEquals(2, stored.getInt(0));
        assertEquals(20261215, stored.getInt(1));
        stored.close();
        raw.close();
        // getfevoride lists rows whose like column is set, which none of the hotornot calls above
        // touch, hence the raw UPDATE.
        assertEquals(List.of(9), ids(new hotornot(list).open().getfevoride()));
    }

    @Test
    public void reshapeGivesEachLetterItsContextualForm() {
        // seen initial, then lam-alef as a final ligature, then meem isolated after the alef
        assertEquals("\uFEB3\uFEFC\uFEE1", PersianReshape.reshape("سلام"));
        // the Persian letters peh, farsi yeh and keheh: initial, medial, final
        assertEquals("\uFB58\uFBFF\uFB8F", PersianReshape.reshape("پیک"));
        // a zero-width non-joiner and a non-joining waw break the word into parts
        assertEquals("\uFEE3\uFBFD\u200C\uFEB7\uFEEE\uFEA9", PersianReshape.reshape("می‌شود"));
        // vowel marks are kept and joined across; other text stays as it is
        assertEquals("\uFE91\u064E\uFE90 ok", PersianReshape.reshape("بَب ok"));
        assertEquals(PersianReshape.reshape("خرید"), PersianReshape.fa("خرید", null));
    }
}
