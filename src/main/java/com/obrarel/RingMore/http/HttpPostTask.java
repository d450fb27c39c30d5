package com.obrarel.RingMore.http;

import android.os.Handler;

import com.obrarel.RingMore.util.HttpPoster;

import java.util.Map;

/**
 * Posts a form through HttpPoster on the thread that runs it: 128 with the response body on
 * success, 256 when the post fails.
 */
public final class HttpPostTask implements Runnable {
	private final String url;
	private final Map form;
	private final Handler handler;

	public HttpPostTask(String url, Map form, Handler handler) {
		this.url = url;
		this.form = form;
		this.handler = handler;
	}

	@Override
	public void run() {
		String body = HttpPoster.post(url, form);
		if ("error".equals(body)) {
			handler.sendEmptyMessage(256);
		} else {
			handler.sendMessage(handler.obtainMessage(128, body));
		}
	}
}
