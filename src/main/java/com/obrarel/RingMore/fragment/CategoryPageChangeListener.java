/*
 * Drives the two tabs of a CategoryItemFragment when its ViewPager changes page. It records the
 * current tab and, depending on the connection, either starts a one-time load or shows an empty
 * layout. It then installs that tab's item click listener and updates the tab buttons. Each click
 * listener it creates holds this object so it can reach the fragment.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

/**
 * Body of onPageSelected(position): position 0 drives the newest list and position 1 the hottest list. Any
 * other position only updates emptyPageView.
 */
final class CategoryPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final CategoryItemFragment fragment;

    CategoryPageChangeListener(CategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // emptyPageView is set from pageViews for every position before the switch runs, so
        // pageViews must have an entry at each page index.
        fragment.emptyPageView = (View) fragment.pageViews.get(position);
        switch (position) {
            case 0:
                fragment.currentTab = 0;
                if (fragment.isNetworkAvailable()) {
                    fragment.headerLayout.setVisibility(View.GONE);
                    // With a connection, each tab fetches through loadPage only once; the
                    // loaded flag stops later switches from reloading.
                    if (!fragment.newestLoaded) {
                        fragment.loadPage(fragment.categoryId, 0);
                        fragment.newestLoaded = true;
                    }
                } else {
                    // Offline, the newest tab makes headerLayout visible, not emptyLayout.
                    // headerLayout is attached as the list's empty view only when newestItems
                    // exists and holds no rows.
                    fragment.headerLayout.setVisibility(View.VISIBLE);
                    if (fragment.newestItems != null && fragment.newestItems.size() == 0) {
                        fragment.newestListView.setEmptyView(fragment.headerLayout);
                    }
                }
                // A new click listener is attached each time this page is selected, replacing the
                // previous one.
                fragment.newestListView.setOnItemClickListener(new CategoryFirstTabItemClickListener(this));
                CategoryItemFragment.updateTabButtons(fragment, 0);
                break;
            case 1:
                fragment.currentTab = 1;
                if (fragment.isNetworkAvailable()) {
                    // The hottest tab mirrors the newest one, but uses emptyLayout, the
                    // hottestLoaded flag and hottestListView.
                    fragment.emptyLayout.setVisibility(View.GONE);
                    if (!fragment.hottestLoaded) {
                        fragment.loadPage(fragment.categoryId, 1);
                        fragment.hottestLoaded = true;
                    }
                } else {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                    if (fragment.hottestItems != null && fragment.hottestItems.size() == 0) {
                        fragment.hottestListView.setEmptyView(fragment.emptyLayout);
                    }
                }
                fragment.hottestListView.setOnItemClickListener(new CategorySecondTabItemClickListener(this));
                CategoryItemFragment.updateTabButtons(fragment, 1);
                break;
        }
    }
}
