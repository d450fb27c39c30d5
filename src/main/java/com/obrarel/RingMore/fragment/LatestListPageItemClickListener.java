/*
 * Does the same tap handling for the latest list as LatestListItemClickListener, but reaches
 * HomeFragment through the HomeTabPageChangeListener that installs it on each visit to tab 0. The
 * tapped position is shifted by one for the header row when specials exist. A changed ring id is
 * saved to AppPrefs before the adapter is redrawn.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.AppPrefs;

final class LatestListPageItemClickListener implements AdapterView.OnItemClickListener {
    final HomeTabPageChangeListener pageListener;

    LatestListPageItemClickListener(HomeTabPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // the list has a header row unless the specials list is empty
        int index = position - 1;
        if (AppConfig.specials == null || AppConfig.specials.size() == 0) {
            index = position;
        }
        // latestSelectedRow keeps the raw list position, not the adjusted index.
        this.pageListener.fragment.latestSelectedRow = position;
        // Example: with specials present, position 5 reads latestItems index 4, and the index -1
        // from tapping position 0 fails the bounds check.
        if (this.pageListener.fragment.latestItems != null && index >= 0 && index < this.pageListener.fragment.latestItems.size()) {
            RingBean ring = (RingBean) this.pageListener.fragment.latestItems.get(index);
            AppPrefs appPrefs = MyApp.dataManager;
            if (!appPrefs.getRingId().equals(ring.getRingId())) {
                appPrefs.setRingId(ring.getRingId());
                this.pageListener.fragment.latestAdapter.setSelectedPosition(1);
                if (this.pageListener.fragment.latestAdapter != null) {
                    this.pageListener.fragment.latestAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
