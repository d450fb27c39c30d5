/*
 * Closes whatever popup SettingActivity.popupWindow points to at the moment of the click, not one
 * fixed when the listener was built.
 */
package com.obrarel.RingMore.activity;

import android.view.View;

final class DismissDialogClickListener
        implements android.view.View.OnClickListener {
    final SettingActivity activity;

    DismissDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
