/*
 * Closes the dialog whose button was pressed, for any button, and leaves the MineFragment2 it
 * holds unchanged.
 */
package com.obrarel.RingMore.fragment;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	
	final MineFragment2 fragment;
	
	DialogDismissListener(MineFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
