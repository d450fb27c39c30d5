/*
 * Selects a collected ring when a row of MineFragment's list is tapped. The row's CollectBean id
 * is stored in MyApp.dataManager and the adapter is redrawn, unless that id is already the stored
 * one.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.CollectBean;
import com.obrarel.RingMore.model.RingBean;

final class MineItemClickListener implements AdapterView.OnItemClickListener {
	
	/**
	 * 外部类
	 */
	final MineFragment fragment;
	
	MineItemClickListener(MineFragment mineFragment) {

		this.fragment=mineFragment;
	}

	/**
	 * ListView的点击事件处理，点击未选中的铃声时选中它并刷新列表
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		
		// getItemAtPosition resolves through the ListView's adapter, so header or footer rows give
		// objects that fail the instanceof test below and are ignored.
		Object item = this.fragment.listView.getItemAtPosition(position);
		
		if (item instanceof CollectBean) {
			CollectBean bean = (CollectBean) item;
			RingBean ring = new RingBean(bean.getRingId(),
					bean.getCateId(), bean.getName(), bean.getRingFile(), "",
					bean.getPlayCount(), "", "", "", "");
			
			if (!MyApp.dataManager.getRingId().equals(ring.getRingId())) {
				this.fragment.adapter.setSelectedPosition(1);
				MyApp.dataManager.setRingId(ring.getRingId());
				if (this.fragment.adapter != null) {
					this.fragment.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
