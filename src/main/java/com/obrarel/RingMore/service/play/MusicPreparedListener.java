/*
 * Starts the shared player once preparation finishes, sets the service state to 3 (playing) and
 * broadcasts "start".
 */
package com.obrarel.RingMore.service.play;

import android.media.MediaPlayer;

final class MusicPreparedListener
implements MediaPlayer.OnPreparedListener
{
MusicPreparedListener(MusicPrepareTask prepareTask)
{
	this.task = prepareTask;
}

@Override
public final void onPrepared(MediaPlayer mp) {
	MusicService.player.start();
	this.task.service.state = 3;
	this.task.service.broadcastState("start");
}
  
  final MusicPrepareTask task;
}
