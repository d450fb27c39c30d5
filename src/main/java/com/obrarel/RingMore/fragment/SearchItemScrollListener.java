/*
 * Shows topPanel while the selected result row is above the visible range and bottomPanel while
 * its offset from the first visible row exceeds the visible count. For example, row 25 with first
 * visible row 10 and 12 rows visible gives 15 and shows bottomPanel. A currentPosition of -1 hides
 * both.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AbsListView;

final class SearchItemScrollListener implements
		AbsListView.OnScrollListener {
	final SearchItemFragment fragment;

	SearchItemScrollListener(final SearchItemFragment searchItemFragment) {
		fragment = searchItemFragment;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int visiblePosition = fragment.currentPosition - firstVisibleItem;
		if (fragment.currentPosition != -1 && fragment.currentPosition < firstVisibleItem) {
			fragment.topPanel.setVisibility(View.VISIBLE);
		} else {
			fragment.topPanel.setVisibility(View.GONE);
		}
		if (fragment.currentPosition != -1 && visiblePosition > visibleItemCount) {
			fragment.bottomPanel.setVisibility(View.VISIBLE);
		} else {
			fragment.bottomPanel.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
