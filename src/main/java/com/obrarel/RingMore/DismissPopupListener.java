/*
 * Click handler for the exit popup's cancel button: closes the popup and leaves the app running.
 */
package com.obrarel.RingMore;

import android.view.View;

final class DismissPopupListener implements View.OnClickListener {
	final MainFragmentActivity activity;

	DismissPopupListener(MainFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.exitPopup.dismiss();
	}
}
