package com.obrarel.RingMore.activity;

import android.view.View;

/**
 * Cancel in quit_confirm: closes the popup and keeps the selection.
 */
final class DeleteCancelListener implements View.OnClickListener {
	final RingEditActivity activity;

	DeleteCancelListener(RingEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmPopup.dismiss();
	}
}
