/*
 * Click handler that moves the CategoryItemFragment's ViewPager to page 1, which
 * CategoryPageChangeListener treats as the hottest list.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

final class CategorySecondTabClickListener implements View.OnClickListener {
    final CategoryItemFragment fragment;

    CategorySecondTabClickListener(CategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.viewPager.setCurrentItem(1);
    }
}
