/*
 * Closes the about screen when its OnFinishListener fires, then swaps in the anim_enter and
 * slide-to-right exit pair for the transition.
 */
package com.obrarel.RingMore.activity;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.view.OnFinishListener;

/**
 * 关闭关于页面触发器
 * 
 */
final class AboutCloseListener implements OnFinishListener {
	final AboutActivity activity;

	AboutCloseListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		activity.finish();
		activity.overridePendingTransition(R.anim.anim_enter,
				R.anim.anim_c_exit_to_right);
	}

}
