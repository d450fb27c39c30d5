/*
 * When the shared player finishes, reports "loading", resets the player and prepares the same URL
 * again on a new thread, so the current ringtone plays in a loop.
 */
package com.obrarel.RingMore.service.play;

import android.media.MediaPlayer;

final class MusicCompletionListener
implements MediaPlayer.OnCompletionListener
{
MusicCompletionListener(MusicService musicService)
{
	this.service = musicService;
}

@Override
public final void onCompletion(MediaPlayer mp) {
	// Ignores callbacks from any player other than the current static one.
	if ((MusicService.player == mp) && (MusicService.player != null)) {
		this.service.broadcastState("loading");
		MusicService.player.reset();
		new Thread(new MusicPrepareTask(this.service, this.service.currentUrl)).start();	
	}
}
  
  final MusicService service;
}
