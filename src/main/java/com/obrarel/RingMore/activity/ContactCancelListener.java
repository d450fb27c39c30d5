/*
 * Click handler that only finishes the SelectContactActivity, leaving every contact's ringtone as
 * it was.
 */
package com.obrarel.RingMore.activity;

import android.view.View;

final class ContactCancelListener implements View.OnClickListener {
	final SelectContactActivity activity;
	ContactCancelListener(SelectContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
