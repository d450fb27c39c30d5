/*
 * Handles taps on the hottest list of a category page. The tapped row is recorded in
 * hottestSelectedRow. If the row's RingBean id differs from the one in AppPrefs, the new id is
 * stored there and the hottest adapter is redrawn.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.AppPrefs;

final class CategorySecondTabItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryPageChangeListener pageListener;

    CategorySecondTabItemClickListener(CategoryPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Taps on an empty list, or past the last row of hottestItems, do nothing.
        if (pageListener.fragment.hottestItems.size() != 0 && position < pageListener.fragment.hottestItems.size()) {
            // The row is recorded before the id check, so tapping the stored ring again still
            // updates hottestSelectedRow.
            pageListener.fragment.hottestSelectedRow = position;
            RingBean ring = (RingBean) pageListener.fragment.hottestItems.get(position);
            AppPrefs appPrefs = MyApp.dataManager;
            if (!appPrefs.getRingId().equals(ring.getRingId())) {
                appPrefs.setRingId(ring.getRingId());
                pageListener.fragment.hottestAdapter.setSelectedPosition(1);
                if (pageListener.fragment.hottestAdapter != null) {
                    pageListener.fragment.hottestAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
