/*
 * Closes only the PopupWindow passed at construction, so later changes to
 * SettingActivity.popupWindow do not affect which popup this click dismisses.
 */
package com.obrarel.RingMore.activity;

import android.view.View;
import android.widget.PopupWindow;

final class DismissPopupClickListener
        implements android.view.View.OnClickListener {
    final SettingActivity activity;
    private final PopupWindow popup;

    DismissPopupClickListener(SettingActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    public final void onClick(View view) {
        popup.dismiss();
    }
}
