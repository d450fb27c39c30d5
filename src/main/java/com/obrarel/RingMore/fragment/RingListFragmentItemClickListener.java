/*
 * Handles a row click and ignores positions outside the current list. It records the clicked
 * position in selectedIndex for the scroll listener. When the row's ring differs from the selected
 * ring ID in dataManager, it makes that ring the selected one, sets the adapter's selected
 * position to 1 and redraws. Clicking the already selected ring changes only selectedIndex.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.CollectBean;

final class RingListFragmentItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final RingListFragment fragment;
	
	RingListFragmentItemClickListener(RingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (fragment.rings != null && position < fragment.rings.size()) {
			CollectBean collect = (CollectBean) fragment.rings.get(position);
			fragment.selectedIndex = position;
			if (!MyApp.dataManager.getRingId().equals(collect.getRingId())) {
				MyApp.dataManager.setRingId(collect.getRingId());
				fragment.adapter.setSelectedPosition(1);
				if (fragment.adapter != null) {
					fragment.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
