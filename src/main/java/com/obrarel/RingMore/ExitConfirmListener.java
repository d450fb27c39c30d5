/*
 * Click handler for the exit popup's confirm button: cancels all notifications, resets the stored
 * ring id to "default", then finishes the activity and ends the process.
 */
package com.obrarel.RingMore;

import android.view.View;

import com.obrarel.RingMore.common.MyApp;

final class ExitConfirmListener implements View.OnClickListener {
	final MainFragmentActivity activity;

	ExitConfirmListener(MainFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MyApp.notificationManager.cancelAll();
		MyApp.dataManager.setRingId("default");
		activity.finish();
		System.exit(0);
		activity.exitPopup.dismiss();
	}

}
