/*
 * On a tap in SpecialFragment's list, records the tapped position in currentPosition. If the ring
 * there differs from MyApp.dataManager's ring id, it stores the new id and redraws the adapter.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.RingBean;

final class SpecialItemClickListener implements AdapterView.OnItemClickListener {
	
	
	/**
	 * 外部类
	 */
	final SpecialFragment fragment;
	
	SpecialItemClickListener(SpecialFragment specialFragment) {
		this.fragment=specialFragment;
	}

	@Override
	public final void onItemClick(AdapterView parent,View view, final int position, long id) {
		
		//index要减一，为了去掉头部
		final int index = position - 1;
		// Position 0 is the header row, so position 5 maps to items index 4; the header and
		// positions past the end of the list are ignored.
		if ((this.fragment.items != null) && (index >= 0) && (index < this.fragment.items.size())) {
			RingBean ring = (RingBean) this.fragment.items.get(index);
			this.fragment.currentPosition = position;
			if (!MyApp.dataManager.getRingId().equals(ring.getRingId())) {
				MyApp.dataManager.setRingId(ring.getRingId());
				this.fragment.adapter.setSelectedPosition(1);
				if (this.fragment.adapter != null) {
					this.fragment.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
