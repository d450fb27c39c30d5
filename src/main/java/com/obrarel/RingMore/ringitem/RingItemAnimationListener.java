/*
 * Links the row's playing animation to the detail callback: when the animation ends,
 * listener.onDetailLoaded receives the ring captured at construction.
 */
package com.obrarel.RingMore.ringitem;

import android.view.animation.Animation;

import com.obrarel.RingMore.listener.OnDetailLoadedListener;
import com.obrarel.RingMore.model.RingBean;

final class RingItemAnimationListener implements Animation.AnimationListener {

	private final OnDetailLoadedListener listener;
	private final RingBean ringInfo;

	RingItemAnimationListener(RingItemView view, OnDetailLoadedListener listener, RingBean ringInfo) {
		this.listener = listener;
		this.ringInfo = ringInfo;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Runs at the end of each animation run; start and repeat events do nothing.
		this.listener.onDetailLoaded(this.ringInfo);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
