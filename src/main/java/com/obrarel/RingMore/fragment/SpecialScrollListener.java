/*
 * Shows topPanel while the row at currentPosition is scrolled above the viewport and bottomPanel
 * while that row lies below it. Both panels stay hidden while currentPosition is -1.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AbsListView;

final class SpecialScrollListener implements AbsListView.OnScrollListener {

	final SpecialFragment fragment;
	
	SpecialScrollListener(SpecialFragment specialFragment) {

		this.fragment = specialFragment;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleIndex, int visibleItemCount, int totalItemCount) {
		
		int offset = this.fragment.currentPosition - firstVisibleIndex;
		if ((this.fragment.currentPosition != -1) && (this.fragment.currentPosition < firstVisibleIndex)) {
			this.fragment.topPanel.setVisibility(View.VISIBLE);
		} else {
			this.fragment.topPanel.setVisibility(View.GONE);
		}
		
		// Example: currentPosition 20, first visible row 5 and 10 visible rows give an offset of
		// 15 > 10, so bottomPanel shows; an offset of exactly 10 keeps it hidden.
		if ((this.fragment.currentPosition != -1) && (offset > visibleItemCount)) {
			this.fragment.bottomPanel.setVisibility(View.VISIBLE);
		} else {
			this.fragment.bottomPanel.setVisibility(View.GONE);
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
