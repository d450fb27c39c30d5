/*
 * Applies a ring lookup result, delivered as message 0 by PlayTitleLoadTask, to the title bar's
 * collect button. It shows the pressed image when the list has entries and the plain background
 * image when the list is null or empty. Other message codes are ignored.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;

import com.obrarel.RingMore.R;

import java.util.List;

final class PlayTitleHandler extends Handler {
	
	final PlayTitleFragment fragment;
	
	PlayTitleHandler(PlayTitleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0: {
				List rings = (List)msg.obj;
				if (rings != null && rings.size() != 0) {
					fragment.collectButton.setImageResource(R.drawable.title_collect_press);
				} else {
					fragment.collectButton.setImageResource(R.drawable.title_collect_background);
				}
				break;
			}
		}
	}
}
