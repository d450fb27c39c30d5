package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AbsListView;

final class HotListScrollListener implements AbsListView.OnScrollListener {
    final HomeFragment fragment;

    HotListScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Acts only while currentPage is 1. hotSelectedRow is set to the tapped row by
        // HotListItemClickListener, and -1 hides both layouts. Example: hotSelectedRow 20,
        // firstVisibleItem 5, visibleItemCount 10 gives offset 15 > 10, so sectionLayout2 shows
        // and sectionLayout1 stays hidden.
        if (fragment.currentPage == 1) {
            int offset = fragment.hotSelectedRow - firstVisibleItem;
            if (fragment.hotSelectedRow == -1 || fragment.hotSelectedRow >= firstVisibleItem) {
                fragment.sectionLayout1.setVisibility(View.GONE);
            } else {
                fragment.sectionLayout1.setVisibility(View.VISIBLE);
            }
            if (fragment.hotSelectedRow == -1 || offset <= visibleItemCount) {
                fragment.sectionLayout2.setVisibility(View.GONE);
            } else {
                fragment.sectionLayout2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Reaching the last row advances hotOffset and then calls requestList once. Clearing
        // hotHasMore blocks repeats until the handler receives the next non-null list.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && fragment.hotHasMore) {
            fragment.hotOffset++;
            HomeFragment.requestList(fragment, 1);
            fragment.hotHasMore = false;
        }
    }
}
