/*
 * Runnable that hides the SelectContactActivity's hintView with GONE, taking it out of the layout,
 * each time it runs.
 */
package com.obrarel.RingMore.activity;

import android.view.View;

/**
 * 隐藏加载提示任务
 * 
 */
final class HideProgressRunnable implements Runnable {
	
	final SelectContactActivity activity;

	HideProgressRunnable(SelectContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.hintView.setVisibility(View.GONE);
	}
}
