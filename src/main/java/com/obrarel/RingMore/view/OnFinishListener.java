/*
 * A callback run once a slide-to-finish gesture has finished animating.
 */
package com.obrarel.RingMore.view;

/**
 * 侧滑结束时的回调监听器
 *
 */
public interface OnFinishListener {
	public void onFinish();
}
