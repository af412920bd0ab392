/*
 * Shows a list of Contacts, one TextView per row from R.layout.row. setData replaces the whole
 * list, and getItemId gives the phrase's database id. A tap passes that same id to Show as the
 * "tag" extra.
 */
package com.jalneria.entotravel;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one lesson: the English phrase, or the Persian one while "changedic" is set. A tap opens
 * Show for that phrase's id.
 */
public class ListAdapter extends BaseAdapter {
	private final Activity activity;
	/** The list must be reopened to show the other language, so the mode is read once. */
	private final boolean persian;
	private List<Contact> data = new ArrayList<Contact>();

	public ListAdapter(Activity activity, int tag) {
		this.activity = activity;
		// Because the flag is read here, a list must be rebuilt before a change to "changedic"
		// shows in it.
		persian = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("changedic", false);
	}

	public void setData(List<Contact> data) {
		// The caller's list is kept as it is, not copied, so the caller must not change it without
		// calling setData again.
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Contact getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return data.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is cast straight to TextView, so the root of R.layout.row must be a
		// TextView.
		TextView row = (TextView) (convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.row, parent, false));
		final Contact contact = data.get(position);
		// Persian rows are passed through PersianReshape; English rows are shown as stored.
		row.setText(persian ? PersianReshape.reshape(contact.getTEXT()) : contact.getUserName());
		// A new listener is set on every bind, so a recycled row opens the phrase it now shows,
		// not the one it was first built for.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent show = new Intent(activity, Show.class);
				show.putExtra("tag", contact.getId());
				activity.startActivity(show);
			}
		});
		return row;
	}
}
