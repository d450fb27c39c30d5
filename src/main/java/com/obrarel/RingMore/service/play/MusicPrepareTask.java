/*
 * Loads a URL into the shared static player off the main thread. run attaches fresh listeners tied
 * to this task, sets the data source and calls the blocking prepare. Playback then starts from
 * MusicPreparedListener. Any failure posts code 0 to the service's errorHandler, which broadcasts
 * "error". Callers reset the player first, because setDataSource needs the idle state.
 */
package com.obrarel.RingMore.service.play;

import android.media.AudioManager;

import java.io.IOException;

final class MusicPrepareTask implements Runnable {
	public void run() {
		try {
			MusicService.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			MusicService.player.setOnPreparedListener(new MusicPreparedListener(this));
			MusicService.player.setOnErrorListener(new MusicErrorListener(this));
			MusicService.player.setOnInfoListener(new MusicInfoListener(this));
			MusicService.player.setOnVideoSizeChangedListener(new MusicVideoSizeListener(this));
			MusicService.player.setOnBufferingUpdateListener(new MusicBufferingListener(this));
			MusicService.player.setDataSource(this.url);
			// prepare blocks until the stream is ready, which is why each caller runs this task on
			// a new thread.
			MusicService.player.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			this.service.errorHandler.sendEmptyMessage(0);
		} catch (SecurityException e) {
			e.printStackTrace();
			this.service.errorHandler.sendEmptyMessage(0);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			this.service.errorHandler.sendEmptyMessage(0);
		} catch (IOException e) {
			e.printStackTrace();
			this.service.errorHandler.sendEmptyMessage(0);
		}
	}
  
	MusicPrepareTask(MusicService musicService, String url) {
		this.service = musicService;
		this.url = url;
	}

	final MusicService service;
	private final String url;
}
