package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AbsListView;

final class RankListScrollListener implements AbsListView.OnScrollListener {
    final HomeFragment fragment;

    RankListScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Acts only while currentPage is 2; rankSelectedRow == -1 hides both layouts. Example: rankSelectedRow
        // 3 and firstVisibleItem 8 give 3 < 8, so sectionLayout1 shows and sectionLayout2 stays
        // hidden.
        if (fragment.currentPage == 2) {
            int offset = fragment.rankSelectedRow - firstVisibleItem;
            if (fragment.rankSelectedRow == -1 || fragment.rankSelectedRow >= firstVisibleItem) {
                fragment.sectionLayout1.setVisibility(View.GONE);
            } else {
                fragment.sectionLayout1.setVisibility(View.VISIBLE);
            }
            if (fragment.rankSelectedRow == -1 || offset <= visibleItemCount) {
                fragment.sectionLayout2.setVisibility(View.GONE);
            } else {
                fragment.sectionLayout2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Reaching the last row advances rankOffset and then calls requestList once. Clearing
        // rankHasMore blocks repeats until the handler receives the next non-null list.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && fragment.rankHasMore) {
            fragment.rankOffset++;
            HomeFragment.requestList(fragment, 2);
            fragment.rankHasMore = false;
        }
    }
}
