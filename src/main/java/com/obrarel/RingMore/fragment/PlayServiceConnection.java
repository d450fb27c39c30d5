/*
 * Binds HomeFragment to a download service. On connect, the binder is cast to ApkDownloadBinder
 * and kept in apkDownloader. On disconnect, apkDownloader is cleared.
 */
package com.obrarel.RingMore.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obrarel.RingMore.service.play.ApkDownloadBinder;

final class PlayServiceConnection implements ServiceConnection {
    final HomeFragment fragment;

    PlayServiceConnection(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The cast throws ClassCastException if the bound service hands back a binder of another
        // type.
        this.fragment.apkDownloader = (ApkDownloadBinder) service;
        this.fragment.apkDownloader.getService();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // apkDownloader is null after a disconnect, so callers must check it before use.
        this.fragment.apkDownloader = null;
    }
}
