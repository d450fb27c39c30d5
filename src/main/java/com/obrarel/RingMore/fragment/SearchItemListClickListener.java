/*
 * Handles a tap on a search result by hiding the keyboard and recording the row in currentPosition
 * for the scroll listener. When the ring differs from the shared data manager's current ring, it
 * stores the ring's id and redraws the list.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.RingBean;

final class SearchItemListClickListener implements
		AdapterView.OnItemClickListener {
	final SearchItemFragment fragment;

	SearchItemListClickListener(SearchItemFragment searchItemFragment) {
		fragment = searchItemFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		fragment.hideKeyboard();
		if (fragment.items != null && position < fragment.items.size()) {
			RingBean ringBean = (RingBean) fragment.items.get(position);
			fragment.currentPosition = position;
			if (!MyApp.dataManager.getRingId().equals(ringBean.getRingId())) {
				MyApp.dataManager.setRingId(ringBean.getRingId());
				fragment.adapter.setSelectedPosition(1);
				fragment.adapter.notifyDataSetChanged();
			}
		}
	}
}
