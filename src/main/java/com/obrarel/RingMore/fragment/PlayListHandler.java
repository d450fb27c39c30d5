/*
 * Takes message 0, posted by PlayListLoadTask with the list of stored matches for the current
 * ring, and sets the fragment's collect background. It uses the collection image when the list has
 * entries and the collectione image when it is null or empty. Other message codes are ignored.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;

import com.obrarel.RingMore.R;

import java.util.List;

final class PlayListHandler extends Handler {
	
	final PlayListItemFragment fragment;
	
	PlayListHandler(PlayListItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0: {
				List rings = (List)msg.obj;
				if (rings != null && rings.size() != 0) {
					fragment.collectLayout.setBackgroundResource(R.drawable.collection);
				} else {
					fragment.collectLayout.setBackgroundResource(R.drawable.collectione);
				}
				break;
			}
		}
	}
}
