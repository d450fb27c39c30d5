/*
 * Handles taps on the home latest list and holds the HomeFragment directly rather than a page
 * listener. The list position is mapped to an index in latestItems. A ring whose id differs from
 * the stored one becomes the new AppPrefs ring id, and then the latest adapter is redrawn.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.AppPrefs;

final class LatestListItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    LatestListItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // the list has a header row unless the specials list is empty
        int index = position - 1;
        // Example: with specials present, position 1 maps to index 0, while position 0, the
        // header, gives -1 and is skipped. With no specials, position 0 maps straight to index 0.
        if (AppConfig.specials == null || AppConfig.specials.size() == 0) {
            index = position;
        }
        // latestSelectedRow keeps the raw list position, not the adjusted index.
        this.fragment.latestSelectedRow = position;
        if (this.fragment.latestItems != null && index >= 0 && index < this.fragment.latestItems.size()) {
            RingBean ring = (RingBean) this.fragment.latestItems.get(index);
            AppPrefs appPrefs = MyApp.dataManager;
            if (!appPrefs.getRingId().equals(ring.getRingId())) {
                this.fragment.latestAdapter.setSelectedPosition(1);
                appPrefs.setRingId(ring.getRingId());
                if (this.fragment.latestAdapter != null) {
                    this.fragment.latestAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
