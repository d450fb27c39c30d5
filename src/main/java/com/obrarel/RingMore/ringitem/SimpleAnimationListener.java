/*
 * When SimpleItemView's playing-bar fade ends, turns the collected ring into a RingBean and hands
 * it to the listener captured at bind time; the view argument is not stored.
 */
package com.obrarel.RingMore.ringitem;

import android.view.animation.Animation;

import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.CollectBean;
import com.obrarel.RingMore.model.RingBean;

final class SimpleAnimationListener implements
		Animation.AnimationListener {
	private final CollectBean info;
	private final OnDetailLoadedListener listener;

	SimpleAnimationListener(SimpleItemView view,
			CollectBean info,
			OnDetailLoadedListener listener) {
		this.info = info;
		this.listener = listener;
	}

	public final void onAnimationEnd(Animation animation) {
		// Copies id, category, name, file and play count, the last in the sixth position, and
		// fills every other position with an empty string.
		RingBean ring = new RingBean(info.getRingId(), info.getCateId(),
				info.getName(), info.getRingFile(), "", info.getPlayCount(),
				"", "", "", "");

		this.listener.onDetailLoaded(ring);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
