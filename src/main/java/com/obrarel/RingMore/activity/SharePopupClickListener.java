package com.obrarel.RingMore.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.CommendBean;
import com.obrarel.RingMore.model.UpdateBean;

/**
 * Downloads the app's update through SettingActivity.startApkDownload, then closes the popup it was given.
 */
final class SharePopupClickListener
        implements android.view.View.OnClickListener {
    final SettingActivity activity;
    private final PopupWindow popup;

    SharePopupClickListener(SettingActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    public final void onClick(View view) {
        // AppConfig.updateInfo must already be loaded; if it is null, the next line throws.
        UpdateBean updatebean = AppConfig.updateInfo;
        // Argument order is name, image, intro, url, type: the update text becomes the intro, pack
        // becomes the URL, and the image is left blank.
        CommendBean commendbean = new CommendBean(activity.getString(R.string.app_name), "", updatebean.getUpdate(), updatebean.getPack(), "apk");
        SettingActivity.startApkDownload(activity, commendbean);
        popup.dismiss();
    }
}
