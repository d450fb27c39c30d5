/*
 * Applies play, pause, stop and jump broadcasts to MusicService's shared player and keeps its
 * state field in step. State 1 is idle, 2 is paused and 3 is playing. PLAY toggles between 2 and
 * 3, or from 1 loads the "url" extra. Each change is reported through broadcastState.
 */
package com.obrarel.RingMore.service.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 音乐服务控制接收器
 */
final class MusicControlReceiver extends BroadcastReceiver {
	MusicControlReceiver(MusicService service) {
		this.musicService = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("com.obrarel.RingMore.PLAY".equals(intent.getAction())) {
			switch (this.musicService.state) {
			case 3:
				MusicService.player.pause();
				this.musicService.state = 2; 
				this.musicService.broadcastState("pause");
				// Returning skips the shared assignment of state 3 below, which must not follow a
				// pause.
				return;
			case 2:
				MusicService.player.start(); 
				this.musicService.broadcastState("start");
				break;
			case 1:
				this.musicService.currentUrl = intent.getStringExtra("url");
				this.musicService.broadcastState("loading");
				MusicService.player.reset();
				new Thread(new MusicPrepareTask(this.musicService, this.musicService.currentUrl)).start();
			}
			// Set for both a resume and a fresh load; a load sets it again in onPrepared.
			this.musicService.state = 3;
		} else if ("com.obrarel.RingMore.PAUSE".equals(intent.getAction())) {
			MusicService.player.pause();
			this.musicService.state = 2; 
			this.musicService.broadcastState("pause");
		} else if ("com.obrarel.RingMore.stop".equals(intent.getAction())) {
			MusicService.player.stop();
			this.musicService.stopSelf();
		} else if ("com.obrarel.RingMore.JUMP".equals(intent.getAction())) {
			// Unlike PLAY, a jump loads the new URL whatever the current state is and leaves state
			// unchanged.
			this.musicService.currentUrl = intent.getStringExtra("url");
			this.musicService.broadcastState("loading");
			MusicService.player.reset();
			new Thread(new MusicPrepareTask(this.musicService, this.musicService.currentUrl)).start();
		}
	}

	final MusicService musicService;
}
