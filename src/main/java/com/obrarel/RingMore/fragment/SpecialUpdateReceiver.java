/*
 * On the update broadcast, resets the selected position of SpecialFragment's adapter to 0 and
 * redraws the list; nothing happens before the adapter exists or for other actions.
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 更新列表的广播接收器
 *
 */
final class SpecialUpdateReceiver extends BroadcastReceiver {

	final SpecialFragment fragment;
	
	SpecialUpdateReceiver(SpecialFragment specialFragment) {

		this.fragment=specialFragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		
		if ((intent.getAction().equals("com.obrarel.RingMore.action_update")) && (this.fragment.adapter != null)) {
			this.fragment.adapter.setSelectedPosition(0);
			this.fragment.adapter.notifyDataSetChanged();
		}
	}
}
