package com.obrarel.RingMore.view;

/**
 * 字母列表的切换监听器
 *
 */
public interface OnLetterChangedListener {
	/**
	 * 字母列表项发生切换的回调函数
	 * @param letter 切换到的字母列表项
	 */
	public void onLetterChanged(String letter);
}
