/*
 * Looks up the fragment's current ring by its ID in the ring database and passes the resulting
 * list to the fragment's handler as message 0. Does nothing when no ring is current.
 */
package com.obrarel.RingMore.fragment;

import android.os.Message;

import java.util.List;

final class PlayListLoadTask implements Runnable {
	
	final PlayListItemFragment fragment;
	
	PlayListLoadTask(PlayListItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.currentRing != null) {
			List rings = fragment.ringDatabase.queryByRingId(fragment.currentRing.getRingId());
			Message message = new Message();
			message.obj = rings;
			message.what = 0;
			fragment.handler.sendMessage(message);
		}
	}
}
