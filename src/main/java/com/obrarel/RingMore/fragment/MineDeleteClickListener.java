/*
 * Removes a collected ring from the local store when a popup's delete view is clicked. It then
 * re-runs the fragment's onResume, sends the update broadcast through MineFragment and closes the
 * popup.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.obrarel.RingMore.dao.CollectDao;

final class MineDeleteClickListener implements View.OnClickListener {

    private final PopupWindow window;
	private final String ringId;
	
	/**
	 * 外部类
	 */
	final MineFragment fragment;
	
	MineDeleteClickListener(MineFragment mineFragment,String ringId,PopupWindow pw) {
		
		this.fragment=mineFragment;
		this.ringId=ringId;
		this.window=pw;
	}
	
	@Override
	public final void onClick(View v) {
		//删除采集信息
		CollectDao dao = new CollectDao(this.fragment.activity);
		dao.deleteByRingId(this.ringId);
		this.fragment.onResume();
		//刷新列表
		MineFragment.sendUpdateBroadcast(this.fragment.activity);
		this.window.dismiss();
	}

}
