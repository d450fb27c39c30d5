/*
 * Click handler that moves the CategoryItemFragment's ViewPager to page 0, which
 * CategoryPageChangeListener treats as the newest list.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

final class CategoryFirstTabClickListener implements View.OnClickListener {
    final CategoryItemFragment fragment;

    CategoryFirstTabClickListener(CategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.viewPager.setCurrentItem(0);
    }
}
