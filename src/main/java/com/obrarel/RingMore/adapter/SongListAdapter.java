/*
 * Feeds a list with one row per CollectBean, showing its name and a check box ticked when its ring
 * id is in the shared CollectedRings.selectedIds list. Check state is read from that list on every
 * redraw, so after it changes the list must be told to refresh before the boxes follow.
 */
package com.obrarel.RingMore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.global.CollectedRings;
import com.obrarel.RingMore.model.CollectBean;

import java.util.List;

/**
 * Rows of RingEditActivity: the ring name and a check box showing whether its id is selected.
 */
public final class SongListAdapter extends BaseAdapter {
	private Context context;
	private List<CollectBean> songs;

	public SongListAdapter(Context context, List<CollectBean> songs) {
		this.context = context;
		this.songs = songs;
	}

	public final int getCount() {
		// A null list reports zero rows, so getView is never asked for a position.
		return songs == null ? 0 : songs.size();
	}

	public final Object getItem(int position) {
		return songs.get(position);
	}

	public final long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, but both the name and the check state are rewritten
		// below, so nothing from its earlier ring remains.
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.listitem_ring_edit, parent, false);
		CollectBean song = songs.get(position);
		((TextView) view.findViewById(R.id.tv_song_name)).setText(song.getName());
		((CheckBox) view.findViewById(R.id.cbox_song)).setChecked(CollectedRings.selectedIds.contains(song.getRingId()));
		return view;
	}
}
