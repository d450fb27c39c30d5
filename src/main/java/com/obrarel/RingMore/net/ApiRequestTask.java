package com.obrarel.RingMore.net;

import android.os.Handler;

import com.obrarel.RingMore.cache.NetworkFetcher;

/**
 * Fetches one URL with GET on the thread that runs it and reports to the handler: 192 when it
 * starts, 128 with the response body on success, 256 on any failure.
 */
public final class ApiRequestTask implements Runnable {
	private final String url;
	private final Handler handler;

	public ApiRequestTask(String url, Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendEmptyMessage(192);
		try {
			byte[] body = new NetworkFetcher().fetch(null, url);
			handler.sendMessage(handler.obtainMessage(128, new String(body, "UTF-8")));
		} catch (Exception e) {
			handler.sendEmptyMessage(256);
		}
	}
}
