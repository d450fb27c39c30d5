/*
 * Closes the feedback screen when its OnFinishListener fires, playing the anim_enter and
 * slide-to-right exit pair instead of the default transition.
 */
package com.obrarel.RingMore.activity;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.view.OnFinishListener;

final class FeedbackCloseListener implements OnFinishListener {
	final FeedbackActivity activity;

	FeedbackCloseListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.finish();
		activity.overridePendingTransition(R.anim.anim_enter,
				R.anim.anim_c_exit_to_right);
	}

}
