/*
 * Reads and updates rows of the "jomle" table in the SQLite file database.db and turns each row
 * into a Contact by column position. open must run before any query or update, because it creates
 * the helper and the writable database that the other methods use, and close releases the helper.
 * The helper's onCreate and onUpgrade are empty, so the table and its columns must already exist
 * in the file. Flag, tag and id lookups filter in SQL, while the keyword searches read every row
 * and match in Java.
 */
package com.jalneria.entotravel;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class hotornot {

	public static String ProMODE = "profesional";
	private static final String DATABASE_NAME = "database.db";
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_TABLE = "jomle";
	public static final String id = "id";

	private SQLiteDatabase ourDatabase;

	private final Context ourContext;
	private SQLiteAdapter ourHelper;

	SharedPreferences prefs;

	private static class SQLiteAdapter extends SQLiteOpenHelper {
		public SQLiteAdapter(Context c) {
			super(c, DATABASE_NAME, null, DATABASE_VERSION);

		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

	}

	public hotornot(Context c) {
		ourContext = c;
	}

	public hotornot open() {
		ourHelper = new SQLiteAdapter(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		ourHelper.close();
	}

	/**
	 * Returns the rows whose is_star equals 1. With no matches, moveToFirst leaves the cursor
	 * after the last row, so the loop is skipped and the list is empty.
	 */
	public List<Contact> getdataFavorite() {
		List<Contact> contacts = new ArrayList<Contact>();
		Cursor c = ourDatabase.query(DATABASE_TABLE, null, "is_star" + "=1",
				null, null, null, null);

		c.moveToFirst();
		while (!c.isAfterLast()) {
			Contact contact = cursorToContact(c);
			contacts.add(contact);
			c.moveToNext();
		}
		c.close();
		return contacts;

	}

	public List<Contact> getdataRead() {
		List<Contact> contacts = new ArrayList<Contact>();
		Cursor c = ourDatabase.query(DATABASE_TABLE, null, "is_read" + "=1",
				null, null, null, null);

		c.moveToFirst();
		while (!c.isAfterLast()) {
			Contact contact = cursorToContact(c);
			contacts.add(contact);
			c.moveToNext();
		}
		c.close();
		return contacts;

	}

	/**
	 * Because tag is an int, the where clause is always a numeric comparison such as tag=3.
	 */
	public List<Contact> getdata(int tag) {
		prefs = PreferenceManager.getDefaultSharedPreferences(ourContext);
		String condition = "tag" + "=" + tag;
		List<Contact> contacts = new ArrayList<Contact>();
		Cursor c = ourDatabase.query(DATABASE_TABLE, null, condition, null,
				null, null, null);

		c.moveToFirst();
		while (!c.isAfterLast()) {
			Contact contact = cursorToContact(c);
			contacts.add(contact);
			c.moveToNext();
		}
		c.close();
		return contacts;
	}

	public List<Contact> getTEXT(int id1) {
		prefs = PreferenceManager.getDefaultSharedPreferences(ourContext);
		String condition = "id" + "="
				+ id1;
		List<Contact> contacts = new ArrayList<Contact>();
		Cursor c = ourDatabase.query(DATABASE_TABLE, null, condition, null,
				null, null, null);

		c.moveToFirst();
		while (!c.isAfterLast()) {
			Contact contact = cursorToContact(c);
			contacts.add(contact);

			c.moveToNext();
		}

		c.close();
		return contacts;
	}

	public List<Contact> getfevoride() {

		List<Contact> contacts = new ArrayList<Contact>();
		Cursor c = ourDatabase.query(DATABASE_TABLE, null, "like" + "="
				+ 1, null, null, null, null);

		c.moveToFirst();
		while (!c.isAfterLast()) {
			Contact contact = cursorToContact(c);

			contacts.add(contact);
			c.moveToNext();
		}

		c.close();
		return contacts;
	}

	/**
	 * Reads every row and keeps those whose value at column index row contains keyword, compared
	 * case-sensitively by String.contains. Any exception, such as a column index out of range, is
	 * printed, and null is returned instead of a list. The finally block closes the cursor on both
	 * paths. For example, row 3 searches the value that cursorToContact stores through setTEXT.
	 */
	public List<Contact> getall(String keyword, int row) {
		System.out.println("radio"+row);
		Cursor c = null;
		try {

			List<Contact> contacts = new ArrayList<Contact>();
			c = ourDatabase.query(DATABASE_TABLE, null, null, null,
					null, null, null);

			c.moveToFirst();
			while (!c.isAfterLast()) {
				if (isthere(keyword, c.getString(row)) == true) {
					Contact contact = cursorToContact(c);
					contacts.add(contact);

				}

				c.moveToNext();
			}
			return contacts;
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally {
			if (c != null)
				c.close();
		}

		return null;
	}

	/**
	 * A null cell never matches, so rows holding NULL in the searched column are left out.
	 */
	private boolean isthere(String keyword, String strjomle) {

		boolean there = false;
		if (strjomle != null) {

			if (strjomle.contains(keyword))
				return there = true;
		}

		return there;

	}

	/**
	 * Reads columns 0 to 11 by position from a query that selects all columns, so the table must
	 * keep the column order these setters expect.
	 */
	private Contact cursorToContact(Cursor cursor) {
		Contact contact = new Contact();
		contact.setId(cursor.getInt(0));
		contact.setUserID(cursor.getString(1));
		contact.setUserName(cursor.getString(2));
		contact.setTEXT(cursor.getString(3));
		contact.setTag(cursor.getInt(4));
		contact.setREAD(cursor.getInt(5));
		contact.setDel(cursor.getInt(6));
		contact.setLike(cursor.getInt(7));
		contact.setStar(cursor.getInt(8));
		contact.setDate(cursor.getInt(9));
		contact.setConfig(cursor.getString(10));
		contact.setCounter(cursor.getInt(11));

		return contact;
	}

	/**
	 * Writes the given value into is_read for the row with that id. The TRUE and FALSE variants
	 * run the same update, so only the argument decides what is stored.
	 */
	public void updateReadTRUE(int jomleID, int del) {
		Log.d("likeid=" + jomleID, "likeOrNot=" + del);
		ContentValues cvLike = new ContentValues();
		cvLike.put("is_read", del);
		ourDatabase.update(DATABASE_TABLE, cvLike, "id" + "=" + jomleID, null);
	}

	public void updateReadFALSE(int jomleID, int del) {
		Log.d("likeid=" + jomleID, "likeOrNot=" + del);
		ContentValues cvLike = new ContentValues();
		cvLike.put("is_read", del);
		ourDatabase.update(DATABASE_TABLE, cvLike, "id" + "=" + jomleID, null);
	}

	/**
	 * These work like the read updaters but write the star argument into is_star.
	 */
	public void updateStarTRUE(int jomleID, int star) {
		ContentValues cvLike = new ContentValues();
		cvLike.put("is_star", star);
		ourDatabase.update(DATABASE_TABLE, cvLike, "id" + "=" + jomleID, null);
	}

	public void updateStarFALSE(int jomleID, int star) {
		ContentValues cvLike = new ContentValues();
		cvLike.put("is_star", star);
		ourDatabase.update(DATABASE_TABLE, cvLike, "id" + "=" + jomleID, null);
	}

	public void updateSend(int jomleID, int send) {
		ContentValues cvLike = new ContentValues();
		cvLike.put("send_number", send);
		ourDatabase.update(DATABASE_TABLE, cvLike, "id" + "=" + jomleID, null);
	}

	public void updates(int id1, int dates) {

		ContentValues cvLike = new ContentValues();
		cvLike.put("date", dates);
		ourDatabase.update(DATABASE_TABLE, cvLike, "id" + "=" + id1, null);
	}

	/**
	 * Uses the same scan as getall but always on column index 2, the value stored through
	 * setUserName, and without its exception handling.
	 */
	public List<Contact> getall_search(String keyword) {

		List<Contact> contacts = new ArrayList<Contact>();
		Cursor c = ourDatabase.query(DATABASE_TABLE, null, null, null, null,
				null, null);

		c.moveToFirst();
		while (!c.isAfterLast()) {
			if (isthere(keyword, c.getString(2)) == true) {
				Contact contact = cursorToContact(c);
				contacts.add(contact);

			}

			c.moveToNext();
		}
		c.close();

		return contacts;
	}

}
