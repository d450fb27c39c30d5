/*
 * Keeps the fragment's apkDownloader in step with the bound download service. The binder is stored
 * on connect and set to null on disconnect, so callers must check it for null first.
 */
package com.obrarel.RingMore.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obrarel.RingMore.service.play.ApkDownloadBinder;

final class RecommendServiceConnection implements ServiceConnection {
	final RecommendFragment fragment;

	RecommendServiceConnection(RecommendFragment recommendFragment) {
		fragment = recommendFragment;
	}

	@Override
	public final void onServiceConnected(ComponentName componentName,
			IBinder iBinder) {
		fragment.apkDownloader = (ApkDownloadBinder) iBinder;
		fragment.apkDownloader.getService();
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		fragment.apkDownloader = null;
	}
}
