/*
 * Scroll listener for MineFragment's list whose two callbacks do nothing.
 */
package com.obrarel.RingMore.fragment;

import android.widget.AbsListView;

final class MineScrollListener implements AbsListView.OnScrollListener {

	final MineFragment fragment;
	
	MineScrollListener(MineFragment mineFragment) {
		
		this.fragment=mineFragment;
	}
	
	/**
	 * Called on every scroll frame, so any work added here must stay cheap.
	 */
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
	/**
	 * 滚动状态改变事件处理器
	 */
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
