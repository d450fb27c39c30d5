/*
 * Click handler on the menu popup's background that closes the popup if it is still showing.
 */
package com.obrarel.RingMore;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
	final MainFragmentActivity activity;
	
	PopupDismissListener(MainFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.menuPopup.isShowing()) {
			activity.menuPopup.dismiss();
		}
	}
}
