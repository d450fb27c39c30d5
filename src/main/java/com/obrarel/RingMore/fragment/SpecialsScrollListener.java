/*
 * Loads the next page of specials when the scroll state changes while the last row is visible and
 * hasMore is set.
 */
package com.obrarel.RingMore.fragment;

import android.widget.AbsListView;

/**
 * 专题列表的滚动监听器
 *
 */
final class SpecialsScrollListener implements AbsListView.OnScrollListener {

	final SpecialsFragment fragment;
	
	SpecialsScrollListener(SpecialsFragment specialsFragment) {
		
		this.fragment=specialsFragment;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if ((view.getLastVisiblePosition() == view.getCount() - 1)
				&& (this.fragment.hasMore)) {
			this.fragment.page += 1;
			this.fragment.requestPage();
			// Clearing hasMore right after the request stops further scroll events from requesting
			// pages until SpecialsHandler sets it again.
			this.fragment.hasMore = false;
		}
	}
}
