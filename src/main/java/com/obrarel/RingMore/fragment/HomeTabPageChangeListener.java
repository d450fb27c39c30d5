/*
 * Reacts to page changes of the HomeFragment's ViewPager for three tabs: 0 latest, 1 hot and 2
 * rank. For each tab it sets currentPage, which HomeMessageHandler reads to decide which list
 * receives a response. With a connection it requests the first page once, and offline it shows the
 * tab's empty view. It then attaches a click listener that holds this object and highlights the
 * tab through HomeFragment.selectTab.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

final class HomeTabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomeTabPageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (position) {
            case 0:
                // currentPage is set before requestList, because HomeMessageHandler picks the
                // destination list by currentPage when the response arrives.
                this.fragment.currentPage = 0;
                if (this.fragment.isNetworkAvailable()) {
                    this.fragment.latestEmptyView.setVisibility(View.GONE);
                    // With a connection, each tab fetches through requestList only once, guarded
                    // by its loaded flag. Offline, the empty view is attached only when the item
                    // list exists and is empty.
                    if (!this.fragment.latestLoaded) {
                        HomeFragment.requestList(this.fragment, 0);
                        // markLatestLoaded runs right after requestList is called, before any
                        // response has arrived.
                        HomeFragment.markLatestLoaded(this.fragment);
                    }
                } else {
                    this.fragment.latestEmptyView.setVisibility(View.VISIBLE);
                    if (this.fragment.latestItems != null && this.fragment.latestItems.size() == 0) {
                        this.fragment.latestList.setEmptyView(this.fragment.latestEmptyView);
                    }
                }
                // A new click listener is attached on every visit to the tab.
                this.fragment.latestList.setOnItemClickListener(new LatestListPageItemClickListener(this));
                HomeFragment.selectTab(this.fragment, 0);
                return;
            case 1:
                // Pages 1 and 2 repeat these steps with the hot and rank views, flags and
                // listeners.
                this.fragment.currentPage = 1;
                if (this.fragment.isNetworkAvailable()) {
                    this.fragment.hotEmptyView.setVisibility(View.GONE);
                    if (!this.fragment.hotLoaded) {
                        HomeFragment.requestList(this.fragment, 1);
                        HomeFragment.markHotLoaded(this.fragment);
                    }
                } else {
                    this.fragment.hotEmptyView.setVisibility(View.VISIBLE);
                    if (this.fragment.hotItems != null && this.fragment.hotItems.size() == 0) {
                        this.fragment.hotList.setEmptyView(this.fragment.hotEmptyView);
                    }
                }
                this.fragment.hotList.setOnItemClickListener(new HotListItemClickListener(this));
                HomeFragment.selectTab(this.fragment, 1);
                return;
            case 2:
                this.fragment.currentPage = 2;
                if (this.fragment.isNetworkAvailable()) {
                    this.fragment.rankEmptyView.setVisibility(View.GONE);
                    if (!this.fragment.rankLoaded) {
                        HomeFragment.requestList(this.fragment, 2);
                        HomeFragment.markRankLoaded(this.fragment);
                    }
                } else {
                    this.fragment.rankEmptyView.setVisibility(View.VISIBLE);
                    if (this.fragment.rankItems != null && this.fragment.rankItems.size() == 0) {
                        this.fragment.rankList.setEmptyView(this.fragment.rankEmptyView);
                    }
                }
                this.fragment.rankList.setOnItemClickListener(new RankListItemClickListener(this));
                HomeFragment.selectTab(this.fragment, 2);
                return;
            // Any other position leaves currentPage and the views unchanged.
            default:
                return;
        }
    }
}
