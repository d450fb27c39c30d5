/*
 * Acts as a dialog button listener that only dismisses its dialog, whichever button was pressed.
 */
package com.obrarel.RingMore.fragment;

import android.content.DialogInterface;

final class MineDialogClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * 外部变量
	 */
	final MineFragment fragment;
	
	MineDialogClickListener(MineFragment mineFragment) {
		this.fragment=mineFragment;
	}
	
	/**
	 * 点击后关闭对话框
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}

}
