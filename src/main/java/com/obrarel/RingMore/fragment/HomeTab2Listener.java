/*
 * Click listener holding the home fragment; any click on the attached view moves its pager to page
 * 2.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

/**
 * 监听榜单的点击事件
 */
final class HomeTab2Listener implements View.OnClickListener {

    // 主界面Fragment
	final HomeFragment fragment;

	HomeTab2Listener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 当单击时画面切换到排行Tab状态
	 * 
	 * @param v 视图控件
	 */
	@Override
	public final void onClick(View v) {

		fragment.pager.setCurrentItem(2);
	}
}
