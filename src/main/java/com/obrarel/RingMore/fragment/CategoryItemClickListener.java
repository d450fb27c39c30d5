/*
 * Handles a tap on a row of the newest list by recording the row for the scroll listener. When the
 * row's ring differs from the one held in the shared data manager, it stores the new ring id and
 * redraws the list.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.RingBean;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryItemFragment fragment;

	CategoryItemClickListener(CategoryItemFragment categoryItemFragment) {
		fragment = categoryItemFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Ignores positions at or past the item count, so a tap on a row with no ring behind it
		// does nothing.
		if (fragment.newestItems.size() != 0 && position < fragment.newestItems.size()) {
			RingBean ringBean = (RingBean) fragment.newestItems.get(position);
			// The clicked index is kept in newestSelectedRow, which the scroll listener compares
			// with the visible range.
			fragment.newestSelectedRow = position;
			// Tapping the ring that is already current changes nothing beyond the recorded row.
			if (!MyApp.dataManager.getRingId().equals(ringBean.getRingId())) {
				MyApp.dataManager.setRingId(ringBean.getRingId());
				fragment.newestAdapter.setSelectedPosition(1);
				if (fragment.newestAdapter != null)
					fragment.newestAdapter.notifyDataSetChanged();
			}
		}
	}
}
