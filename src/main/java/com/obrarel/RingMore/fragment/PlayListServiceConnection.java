/*
 * When the download service connects, stores its binder in the fragment's ringDownloader and calls
 * getService() on it. When the service disconnects, sets ringDownloader back to null.
 */
package com.obrarel.RingMore.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obrarel.RingMore.service.play.DownloadBinder;

final class PlayListServiceConnection implements ServiceConnection {
	
	final PlayListItemFragment fragment;
	
	PlayListServiceConnection(PlayListItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		fragment.ringDownloader = (DownloadBinder) service;
		fragment.ringDownloader.getService();
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		fragment.ringDownloader = null;
	}
}
