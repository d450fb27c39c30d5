/*
 * Handles taps on the newest list of a category page. The tapped RingBean's id is stored in the
 * shared AppPrefs and the newest adapter is redrawn. The fragment is reached through the
 * CategoryPageChangeListener that installed this listener.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.AppPrefs;

final class CategoryFirstTabItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryPageChangeListener pageListener;

    CategoryFirstTabItemClickListener(CategoryPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Taps on an empty list, or at a position past the end of newestItems, are ignored.
        if (pageListener.fragment.newestItems.size() != 0 && position < pageListener.fragment.newestItems.size()) {
            RingBean ring = (RingBean) pageListener.fragment.newestItems.get(position);
            pageListener.fragment.newestSelectedRow = position;
            AppPrefs appPrefs = MyApp.dataManager;
            // Tapping the ring that is already stored changes nothing except newestSelectedRow.
            if (!appPrefs.getRingId().equals(ring.getRingId())) {
                appPrefs.setRingId(ring.getRingId());
                pageListener.fragment.newestAdapter.setSelectedPosition(1);
                if (pageListener.fragment.newestAdapter != null) {
                    pageListener.fragment.newestAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
