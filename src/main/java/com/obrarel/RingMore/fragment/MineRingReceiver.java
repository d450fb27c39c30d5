/*
 * Routes three broadcast actions to a MineFragment2. action_update sets the adapter's selected
 * position to 0 and redraws it, and does nothing while there is no adapter. action_setring_update
 * reloads the fragment's data. action_delete passes the intent's ringId, ringName and ringFile
 * extras to showRemoveDialog().
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MineRingReceiver extends BroadcastReceiver {

	final MineFragment2 fragment;
	
	MineRingReceiver(MineFragment2 fragment) {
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
		if (intent.getAction().equals("com.obrarel.RingMore.action_setring_update")) {
			fragment.refreshData();
		}
		if (intent.getAction().equals("com.obrarel.RingMore.action_delete")) {
			String title = intent.getStringExtra("ringName");
			String ringId = intent.getStringExtra("ringId");
			String ringFile = intent.getStringExtra("ringFile");
			fragment.showRemoveDialog(ringId, title, ringFile);
		}
	}
}
