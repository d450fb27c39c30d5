/*
 * Closes the delete confirmation popup of a RingListFragment when its cancel button is clicked,
 * and deletes nothing.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

final class CancelDeleteClickListener implements View.OnClickListener {
	
	final RingListFragment fragment;

	CancelDeleteClickListener(RingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.deletePopup.dismiss();
	}
}
