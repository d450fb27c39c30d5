/*
 * Dismisses the PopupWindow passed in at construction when the view is tapped, and does nothing
 * else.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class MineCancelClickListener implements View.OnClickListener {
    /**
     * The popup this listener closes; it must be non-null.
     */
    private final PopupWindow window;
	/**
	 * 外部类
	 */
    final MineFragment fragment;
	
    MineCancelClickListener(MineFragment mineFragment,PopupWindow window) {
    	
		this.fragment=mineFragment;
		this.window=window;
	}
    
	@Override
	public final void onClick(View v) {
		
		this.window.dismiss();
	}

}
