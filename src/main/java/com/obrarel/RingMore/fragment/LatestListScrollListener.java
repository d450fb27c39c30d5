/*
 * Scroll listener for the home fragment's latest list. While page 0 is current, it toggles two
 * section headers according to where the selected row lies relative to the visible window. When a
 * scroll-state change finds the last item visible and more data is flagged, it advances the offset
 * and requests the next page.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * 主界面列表滚动的监听器
 */
final class LatestListScrollListener implements AbsListView.OnScrollListener {

    // Fragment组件
    final HomeFragment fragment;

    LatestListScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 列表滚动事件，控制分组标题的显示
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Headers are updated only while page 0 is current; on other pages they keep their last
        // visibility.
        if (fragment.currentPage == 0) {
            // A latestSelectedRow of -1 hides both headers. With latestSelectedRow 20, first item 5 and 10
            // visible, lastTotal is 15 > 10, so layout2 shows; layout1 shows only once first item
            // exceeds 20.
            int lastTotal = fragment.latestSelectedRow - firstVisibleItem;
            if (fragment.latestSelectedRow != -1 && fragment.latestSelectedRow < firstVisibleItem) {
                fragment.sectionLayout1.setVisibility(View.VISIBLE);
            } else {
                fragment.sectionLayout1.setVisibility(View.GONE);
            }

            if (fragment.latestSelectedRow != -1 && lastTotal > visibleItemCount) {
                fragment.sectionLayout2.setVisibility(View.VISIBLE);
            } else {
                fragment.sectionLayout2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 列表滚动状态改变事件，滚动到底部时加载下一页
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

        // This runs on any scroll-state change, including idle, whenever the last item is visible.
        // latestHasMore is cleared right after the request, so further changes at the bottom send
        // nothing until the flag is set true again.
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && fragment.latestHasMore) {

            fragment.latestOffset = fragment.latestOffset + 1;
            HomeFragment.requestList(fragment, 0);
            fragment.latestHasMore = false;
        }
    }
}
