package com.obrarel.RingMore.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obrarel.RingMore.service.play.ApkDownloadBinder;

/**
 * Keeps SettingActivity.apkDownloader pointing at the bound binder while the service is connected,
 * and null after it disconnects.
 */
final class SettingServiceConnection implements ServiceConnection {
    final SettingActivity activity;

    SettingServiceConnection(SettingActivity activity) {
        this.activity = activity;
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Throws ClassCastException if the bound service returns any binder other than
        // ApkDownloadBinder.
        activity.apkDownloader = (ApkDownloadBinder) service;
        activity.apkDownloader.getService();
    }

    public final void onServiceDisconnected(ComponentName name) {
        activity.apkDownloader = null;
    }
}
