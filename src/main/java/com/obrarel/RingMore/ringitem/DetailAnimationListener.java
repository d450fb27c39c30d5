/*
 * Once RingtoneDetailItemView's playing-bar fade ends, hands the RingBean captured at bind time to
 * the owner's listener field; that field is read at that moment, so it comes from the owner's
 * latest bind.
 */
package com.obrarel.RingMore.ringitem;

import android.view.animation.Animation;

import com.obrarel.RingMore.model.RingBean;

final class DetailAnimationListener implements
		Animation.AnimationListener {
	private final RingtoneDetailItemView owner;
	private final RingBean item;

	DetailAnimationListener(RingtoneDetailItemView owner,
			RingBean item) {
		this.owner = owner;
		this.item = item;
	}

	public final void onAnimationEnd(Animation animation) {
		this.owner.listener.onDetailLoaded(this.item);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
