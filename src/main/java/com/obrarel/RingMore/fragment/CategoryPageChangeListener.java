package com.obrarel.RingMore.fragment;

import android.view.View;

/**
 * Body of a(position): position 0 drives the newest list and position 1 the hottest list. Any
 * other position only updates emptyPageView.
 */
final class CategoryPageChangeListener implements android.support.v4.view.at {
    final CategoryItemFragment fragment;

    CategoryPageChangeListener(CategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position) {
        // Recorded before the switch, so every position updates emptyPageView even when nothing
        // else changes.
        fragment.emptyPageView = (View) fragment.pageViews.get(position);
        switch (position) {
            case 0:
                fragment.currentTab = 0;
                if (fragment.isNetworkAvailable()) {
                    fragment.headerLayout.setVisibility(View.GONE);
                    // With a connection, each tab fetches through access$1500 only once; the
                    // loaded flag stops later switches from reloading.
                    if (!fragment.newestLoaded) {
                        CategoryItemFragment.access$1500(fragment, fragment.categoryId, 0);
                        CategoryItemFragment.access$800(fragment);
                    }
                } else {
                    fragment.headerLayout.setVisibility(View.VISIBLE);
                    // Offline, the layout becomes the list's empty view only when the item list
                    // exists and holds no rows.
                    if (fragment.newestItems != null && fragment.newestItems.size() == 0) {
                        fragment.newestListView.setEmptyView(fragment.headerLayout);
                    }
                }
                // A fresh click listener is attached on every switch to this page.
                fragment.newestListView.setOnItemClickListener(new CategoryFirstTabItemClickListener(this));
                CategoryItemFragment.access$5200(fragment, 0);
                break;
            case 1:
                fragment.currentTab = 1;
                if (fragment.isNetworkAvailable()) {
                    fragment.emptyLayout.setVisibility(View.GONE);
                    if (!fragment.hottestLoaded) {
                        CategoryItemFragment.access$1500(fragment, fragment.categoryId, 1);
                        CategoryItemFragment.access$1100(fragment);
                    }
                } else {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                    if (fragment.hottestItems != null && fragment.hottestItems.size() == 0) {
                        fragment.hottestListView.setEmptyView(fragment.emptyLayout);
                    }
                }
                fragment.hottestListView.setOnItemClickListener(new CategorySecondTabItemClickListener(this));
                CategoryItemFragment.access$5200(fragment, 1);
                break;
        }
    }
}
