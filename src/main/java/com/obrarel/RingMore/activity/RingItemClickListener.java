/*
 * Toggles the tapped ring's id in the shared CollectedRings selection, then updates the activity's
 * select-all box, delete-button count and list display.
 */
package com.obrarel.RingMore.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.global.CollectedRings;

/**
 * A tap on a row of RingEditActivity checks or unchecks that ring.
 */
final class RingItemClickListener implements AdapterView.OnItemClickListener {
	final RingEditActivity activity;

	RingItemClickListener(RingEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String ringId = activity.songs.get(position).getRingId();
		// When remove finds no such id and returns false, the id is added, so each tap flips it.
		if (!CollectedRings.selectedIds.remove(ringId)) {
			CollectedRings.selectedIds.add(ringId);
		}
		// The box is checked only when the selected count equals the song count, e.g. 5 of 5.
		activity.selectAllBox.setChecked(CollectedRings.selectedIds.size() == activity.songs.size());
		activity.deleteButton.setText("删除" + "(" + CollectedRings.selectedIds.size() + ")");
		// Redraws the rows so their checked state matches the new selection.
		activity.adapter.notifyDataSetChanged();
	}
}
