/*
 * Click listener that moves the home fragment's pager to page 0, whatever view was clicked.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

/**
 * 监听最新的点击事件
 */
final class HomeTab0Listener implements View.OnClickListener {

    // 主界面Fragment
	final HomeFragment fragment;

	HomeTab0Listener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {

		fragment.pager.setCurrentItem(0);
	}
}
