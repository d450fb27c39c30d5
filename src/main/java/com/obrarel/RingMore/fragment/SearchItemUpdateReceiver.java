/*
 * Redraws the search results when a broadcast with action com.obrarel.RingMore.action_update
 * arrives, and does nothing before the adapter exists.
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SearchItemUpdateReceiver extends BroadcastReceiver {
	final SearchItemFragment fragment;

	SearchItemUpdateReceiver(SearchItemFragment searchItemFragment) {
		fragment = searchItemFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Intents with any other action are ignored.
		if (intent.getAction().equals("com.obrarel.RingMore.action_update")
				&& fragment.adapter != null) {
			fragment.adapter.setSelectedPosition(0);
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
