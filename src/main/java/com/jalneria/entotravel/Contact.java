/*
 * A plain holder that hotornot fills one setter at a time and that ListAdapter and the tests read
 * back. Only id, userID, userName and TEXT have getters, so the other columns can be set here but
 * not read from outside the class.
 */
package com.jalneria.entotravel;

/**
 * One row of the "jomle" table, as hotornot.cursorToContact fills it: userID is the sound asset
 * path, userName the English phrase and TEXT its Persian translation.
 */
public class Contact {
	/**
	 * Until a setter runs, ints stay 0 and Strings null. ListAdapter in Persian mode passes
	 * getTEXT straight to PersianReshape.reshape, which reads its length, so TEXT must be set for
	 * every row it shows.
	 */
	private int id, tag, read, del, like, star, date, counter;
	private String userID, userName, TEXT, config;

	public int getId() {
		return id;
	}

	public String getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public String getTEXT() {
		return TEXT;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setTEXT(String TEXT) {
		this.TEXT = TEXT;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setREAD(int read) {
		this.read = read;
	}

	public void setDel(int del) {
		this.del = del;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public void setDate(int date) {
		this.date = date;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}
}
