/*
 * Tracks the newest list (tab 0). While scrolling, it shows tabNewestLayout when the selected row
 * is above the visible range and tabHottestLayout when the row lies further below than the visible
 * count. At the end of the list it advances the current category's newest counter and asks the
 * fragment to load the next page.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AbsListView;

final class CategoryItemScrollListener implements
		AbsListView.OnScrollListener {
	final CategoryItemFragment fragment;

	CategoryItemScrollListener(final CategoryItemFragment categoryItemFragment) {
		fragment = categoryItemFragment;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (fragment.currentTab == 0) {
			int visiblePosition = fragment.newestSelectedRow - firstVisibleItem;
			if (fragment.newestSelectedRow != -1
					&& fragment.newestSelectedRow < firstVisibleItem) {
				fragment.tabNewestLayout.setVisibility(View.VISIBLE);
			} else {
				fragment.tabNewestLayout.setVisibility(View.GONE);
			}
			if (fragment.newestSelectedRow != -1 && visiblePosition > visibleItemCount) {
				fragment.tabHottestLayout.setVisibility(View.VISIBLE);
			} else {
				fragment.tabHottestLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& fragment.newestHasMore) {
			switch (fragment.categoryId) {
			case 1:
				++fragment.newestPage;
				break;
			case 2:
				++fragment.newestOffset;
				break;
			case 3:
				++fragment.newestOffsetTwo;
				break;
			case 4:
				++fragment.newestOffsetThree;
				break;
			case 5:
				++fragment.newestOffsetFour;
				break;
			case 6:
				++fragment.newestOffsetFive;
				break;
			case 7:
				++fragment.newestOffsetSix;
				break;
			}
			fragment.loadPage(fragment.categoryId, 0);
			// Cleared at once so repeated scroll callbacks do not request the same page again;
			// CategoryItemHandler sets it back only when that page holds at least 100 rings.
			fragment.newestHasMore = false;
		}
	}
}
