/*
 * Error callback for the shared player. Returning false tells MediaPlayer the error was not
 * handled, so it goes on to call the completion listener.
 */
package com.obrarel.RingMore.service.play;

import android.media.MediaPlayer;

final class MusicErrorListener
implements MediaPlayer.OnErrorListener
{
MusicErrorListener(MusicPrepareTask prepareTask)
{
	this.task = prepareTask;
}

@Override
public final boolean onError(MediaPlayer mp, int what, int extra) {
	return false;
}
  
  final MusicPrepareTask task;
}
