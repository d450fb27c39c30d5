/*
 * On a row tap in MineFragment2's list, takes the CollectBean at that position and wraps it as a
 * RingBean. If its id differs from the ring id held in MyApp.dataManager, it records the new id
 * there and refreshes the adapter.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.CollectBean;
import com.obrarel.RingMore.model.RingBean;

final class MineFragment2ItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * 外部类
	 */
	final MineFragment2 fragment;
	
	MineFragment2ItemClickListener(MineFragment2 mineFragment2) {
		this.fragment=mineFragment2;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// position indexes ringList directly, so the list must have no header rows ahead of the
		// data.
		CollectBean bean = (CollectBean) this.fragment.ringList.get(position);
		RingBean ring = new RingBean(bean.getRingId(),
				bean.getCateId(), bean.getName(), bean.getRingFile(), "",
				bean.getPlayCount(), "", "", "", "");
		
		//若点击的是已经播放过的铃声，则不再设置序号
		if (!MyApp.dataManager.getRingId().equals(ring.getRingId())) {
			this.fragment.adapter.setSelectedPosition(1);
			MyApp.dataManager.setRingId(ring.getRingId());
			if (this.fragment.adapter != null) {
				this.fragment.adapter.notifyDataSetChanged();
			}
		}
	}
	
}
