package com.obrarel.RingMore.net;

import android.os.Handler;

import com.obrarel.RingMore.util.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != 200) {
				handler.sendEmptyMessage(256);
				return;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			StreamUtils.copyStream(connection.getInputStream(), out);
			handler.sendMessage(handler.obtainMessage(128, out.toString("UTF-8")));
		} catch (Exception e) {
			handler.sendEmptyMessage(256);
		}
	}
}
