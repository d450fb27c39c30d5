package com.obrarel.RingMore.activity;

import android.view.View;

/**
 * 隐藏加载提示任务
 * 
 */
final class HideProgressRunnable implements Runnable {
	
	final SelectContactActivity activity;

	private HideProgressRunnable(SelectContactActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is unused; it only selects this package-visible constructor.
	 */
	HideProgressRunnable(
			SelectContactActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void run() {
		this.activity.hintView.setVisibility(View.GONE);
	}
}
