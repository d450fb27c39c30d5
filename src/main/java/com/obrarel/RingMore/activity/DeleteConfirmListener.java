package com.obrarel.RingMore.activity;

import android.view.View;

import com.obrarel.RingMore.callback.DeleteCallback;
import com.obrarel.RingMore.global.CollectedRings;

/**
 * OK in quit_confirm: removes every selected ring from the favourites, closes the popup and
 * tells the callback.
 */
final class DeleteConfirmListener implements View.OnClickListener {
	final RingEditActivity activity;
	private final DeleteCallback callback;

	DeleteConfirmListener(RingEditActivity activity, DeleteCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		for (String ringId : CollectedRings.selectedIds) {
			activity.collectStore.deleteByRingId(ringId);
		}
		activity.confirmPopup.dismiss();
		callback.onDeleteFinished();
	}
}
