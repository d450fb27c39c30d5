/*
 * Confirms a ring removal: it deletes the stored entry with that ring ID, reloads the list with a
 * new adapter, then closes the delete popup.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

final class DeleteRingClickListener implements View.OnClickListener {

	final RingListFragment fragment;
	private final String ringId;

	DeleteRingClickListener(RingListFragment fragment, String ringId) {
		this.fragment = fragment;
		this.ringId = ringId;
	}

	@Override
	public final void onClick(View v) {
		fragment.ringStore.deleteByRingId(ringId);
		fragment.refreshRings();
		fragment.deletePopup.dismiss();
	}
}
