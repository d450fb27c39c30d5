/*
 * Closes the PopupWindow handed in at construction on any click of its view; no other state
 * changes.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class MineDismissClickListener implements View.OnClickListener {

	private final PopupWindow window;
	
	/**
	 * 外部类
	 */
	final MineFragment fragment;
	
	MineDismissClickListener(MineFragment mineFragment,PopupWindow pw) {

		this.fragment=mineFragment;
		this.window=pw;
	}
	
	/**
	 * 点击后关闭窗口
	 */
	@Override
	public final void onClick(View v) {
		
		this.window.dismiss();
	}

}
