package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.PopupWindow;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.CommendBean;
import com.obrarel.RingMore.model.UpdateBean;

final class PopupShareClickListener implements View.OnClickListener {
    private final PopupWindow popupWindow;
    final HomeFragment fragment;

    PopupShareClickListener(HomeFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        // Read without a null check. HomeMessageHandler checks that updateInfo is non-null before
        // calling showPopup.
        UpdateBean updateBean = AppConfig.updateInfo;
        CommendBean commendBean = new CommendBean(fragment.getString(R.string.translate_88), "", updateBean.getUpdate(), updateBean.getPack(), "apk");
        HomeFragment.startApkDownload(this.fragment, commendBean);
        // The popup closes after the bean has been passed to startApkDownload.
        this.popupWindow.dismiss();
    }
}
