package com.obrarel.RingMore.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.obrarel.RingMore.common.AppGlobals;
import com.obrarel.RingMore.model.CommendBean;
import com.obrarel.RingMore.model.UpdateBean;

/**
 * Shares the app itself through SettingActivity.shareItem, then closes the popup it was given.
 */
final class SharePopupClickListener
        implements android.view.View.OnClickListener {
    final SettingActivity activity;
    private final PopupWindow popup;

    SharePopupClickListener(SettingActivity settingActivity1, PopupWindow popupwindow) {
        activity = settingActivity1;
        popup = popupwindow;
    }

    public final void onClick(View view) {
        // AppGlobals.updateBean must already be loaded; if it is null, the next line throws.
        UpdateBean updatebean = AppGlobals.updateBean;
        // Argument order is name, image, intro, url, type: the update text becomes the intro, pack
        // becomes the URL, and the image is left blank.
        CommendBean commendbean = new CommendBean(activity.getString(0x7f080000), "", updatebean.getUpdate(), updatebean.getPack(), "apk");
        SettingActivity.shareItem(activity, commendbean);
        popup.dismiss();
    }
}
