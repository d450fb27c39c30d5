/*
 * Click handler that finishes the SelectContactActivity and does nothing else, so no selection is
 * applied.
 */
package com.obrarel.RingMore.activity;

import android.view.View;

final class ContactCloseListener implements View.OnClickListener {
	final SelectContactActivity activity;

	ContactCloseListener(SelectContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
