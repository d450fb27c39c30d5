/*
 * Watches scrolling of the hottest list in two ways. It shows one of two layouts when the selected
 * row has scrolled out of view. When the last row is reached, it requests the next page.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * Hottest-tab counterpart of the newest scroll listener. It uses hottestSelectedRow, the hottest
 * counters and loadPage with tab 1.
 */
final class CategoryItemPagingListener implements AbsListView.OnScrollListener {
	final CategoryItemFragment fragment;

	CategoryItemPagingListener(final CategoryItemFragment categoryItemFragment) {
		fragment = categoryItemFragment;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (fragment.currentTab == 1) {
			// visiblePosition is the selected row's offset from the first visible row; e.g. row 30
			// with first visible row 20 gives 10, and with 8 rows visible tabHottestLayout is
			// shown.
			int visiblePosition = fragment.hottestSelectedRow - firstVisibleItem;
			if (fragment.hottestSelectedRow != -1
					&& fragment.hottestSelectedRow < firstVisibleItem) {
				fragment.tabNewestLayout.setVisibility(View.VISIBLE);
			} else {
				fragment.tabNewestLayout.setVisibility(View.GONE);
			}
			// The comparison is strict, so an offset equal to visibleItemCount leaves the layout
			// hidden.
			if (fragment.hottestSelectedRow != -1 && visiblePosition > visibleItemCount) {
				fragment.tabHottestLayout.setVisibility(View.VISIBLE);
			} else {
				fragment.tabHottestLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs on any scroll-state change, idle included, once the last visible position is the
		// final item. hottestHasMore must be true for a request to go out.
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& fragment.hottestHasMore) {
			// Only the current category's counter advances; a categoryId outside 1 to 7 advances
			// none but still triggers a load.
			switch (fragment.categoryId) {
			case 1:
				++fragment.hottestPage;
				break;
			case 2:
				++fragment.hottestOffset;
				break;
			case 3:
				++fragment.hottestOffsetTwo;
				break;
			case 4:
				++fragment.hottestOffsetThree;
				break;
			case 5:
				++fragment.hottestOffsetFour;
				break;
			case 6:
				++fragment.hottestOffsetFive;
				break;
			case 7:
				++fragment.hottestOffsetSix;
				break;
			}
			fragment.loadPage(fragment.categoryId, 1);
			// Cleared after loadPage so further scroll events do nothing until the handler
			// receives a full page and sets the flag again.
			fragment.hottestHasMore = false;
		}
	}
}
