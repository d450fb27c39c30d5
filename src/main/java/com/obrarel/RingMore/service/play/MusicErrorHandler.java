/*
 * Receives code 0 from MusicPrepareTask's background thread when loading fails, and broadcasts
 * "error" on the thread that created the service.
 */
package com.obrarel.RingMore.service.play;

import android.os.Handler;
import android.os.Message;

//错误处理
final class MusicErrorHandler extends Handler {
	final MusicService service;

	MusicErrorHandler(MusicService musicService) {
		this.service = musicService;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			service.broadcastState("error");
		default:
			break;
		}
	}
}
