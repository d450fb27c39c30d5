/*
 * Reacts to the two actions RingListFragment registers. action_update sets the adapter's selected
 * position to 0 and redraws it when an adapter exists. action_delete opens the remove dialog with
 * the intent's ringId, ringName and ringFile extras.
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RingListReceiver extends BroadcastReceiver {

	final RingListFragment fragment;

	RingListReceiver(RingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.obrarel.RingMore.action_update")) {
			if (fragment.adapter != null) {
				fragment.adapter.setSelectedPosition(0);
				fragment.adapter.notifyDataSetChanged();
			}
		}
		if (intent.getAction().equals("com.obrarel.RingMore.action_delete")) {
			String ringName = intent.getStringExtra("ringName");
			String ringId = intent.getStringExtra("ringId");
			String ringFile = intent.getStringExtra("ringFile");
			fragment.showRemoveDialog(ringId, ringName, ringFile);
		}
	}
}
