/*
 * Handles taps on the home hot list. It records the tapped row for HotListScrollListener. When the
 * tapped RingBean's id differs from the one kept in AppPrefs, it stores the new id and redraws the
 * hot adapter.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.AppPrefs;

final class HotListItemClickListener implements AdapterView.OnItemClickListener {
    final HomeTabPageChangeListener pageListener;

    HotListItemClickListener(HomeTabPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // A null hotItems, or a position past its end, is ignored. No header offset is applied
        // here, unlike in the latest-list listeners.
        if (this.pageListener.fragment.hotItems != null && position < this.pageListener.fragment.hotItems.size()) {
            RingBean ring = (RingBean) this.pageListener.fragment.hotItems.get(position);
            // HotListScrollListener reads hotSelectedRow to toggle the section layouts. It is set
            // before the id comparison, so tapping the stored ring again still updates it.
            this.pageListener.fragment.hotSelectedRow = position;
            AppPrefs appPrefs = MyApp.dataManager;
            if (!appPrefs.getRingId().equals(ring.getRingId())) {
                appPrefs.setRingId(ring.getRingId());
                this.pageListener.fragment.hotAdapter.setSelectedPosition(1);
                if (this.pageListener.fragment.hotAdapter != null) {
                    this.pageListener.fragment.hotAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
