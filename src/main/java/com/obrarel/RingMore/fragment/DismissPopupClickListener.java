/*
 * Closes the one PopupWindow passed in at construction, whatever view was clicked, and leaves the
 * MineFragment2 it also holds unchanged.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class DismissPopupClickListener implements View.OnClickListener {
   
	private final PopupWindow window;
	final MineFragment2 fragment;

	DismissPopupClickListener(MineFragment2 fragment, PopupWindow window) {
		this.fragment = fragment;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        window.dismiss();
    }
}
