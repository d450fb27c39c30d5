/*
 * Reacts to two broadcast actions for MineFragment. The update action clears the adapter's
 * selected position and redraws the list. The delete action pulls a ring's id, name and file from
 * the extras and asks the fragment to show its remove dialog; missing extras arrive there as null.
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MineUpdateReceiver extends BroadcastReceiver {

	final MineFragment fragment;

	//构造函数
	MineUpdateReceiver(MineFragment mineFragment) {

		this.fragment = mineFragment;
	}

	/**
	 * 广播接收处理接口
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		
		// 更新
		if ((intent.getAction().equals("com.obrarel.RingMore.action_update"))
				&& (this.fragment.adapter != null)) {
			this.fragment.adapter.setSelectedPosition(0);
			this.fragment.adapter.notifyDataSetChanged();
		}
		
		// 从广播接收器中Intent获取铃声的基本信息
		if ((intent.getAction().equals("com.obrarel.RingMore.action_delete"))) {
			String ringName = intent.getStringExtra("ringName");
			String ringId = intent.getStringExtra("ringId");
			String ringFile = intent.getStringExtra("ringFile");

			this.fragment.showRemoveDialog(ringId, ringName, ringFile);
		}
	}
}
