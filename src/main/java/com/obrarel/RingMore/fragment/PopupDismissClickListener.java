/*
 * Click handler that only dismisses the PopupWindow it was built with; unlike the share listener,
 * it starts no download.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissClickListener implements View.OnClickListener {
    private final PopupWindow popupWindow;
    final HomeFragment fragment;

    PopupDismissClickListener(HomeFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        this.popupWindow.dismiss();
    }
}
