package com.obrarel.RingMore.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.AppPrefs;

final class HomeFirstTabItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    HomeFirstTabItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // the list has a header row unless the download queue is empty
        int tp = position - 1;
        if (AppConfig.downloadQueue == null || AppConfig.downloadQueue.size() == 0) {
            tp = position;
        }
        // latestTotal keeps the raw list position, not the adjusted index.
        this.fragment.latestTotal = position;
        if (this.fragment.latestItems != null && tp >= 0 && tp < this.fragment.latestItems.size()) {
            RingBean ring = (RingBean) this.fragment.latestItems.get(tp);
            AppPrefs appPrefs = MyApp.dataManager;
            FragmentActivity fragmentActivity = this.fragment.activity;
            // The stored ring id must be non-null for equals to run. Tapping the ring already
            // stored changes nothing.
            if (!appPrefs.getRingId().equals(ring.getRingId())) {
                this.fragment.latestAdapter.setSelectedPosition(1);
                appPrefs = MyApp.dataManager;
                fragmentActivity = this.fragment.activity;
                appPrefs.setRingId(ring.getRingId());
                if (this.fragment.latestAdapter != null) {
                    this.fragment.latestAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
