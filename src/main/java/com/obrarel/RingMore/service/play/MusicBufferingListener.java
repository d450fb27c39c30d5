/*
 * Buffering callback attached by MusicPrepareTask on every load; it ignores the reported
 * percentage.
 */
package com.obrarel.RingMore.service.play;

import android.media.MediaPlayer;

final class MusicBufferingListener
implements MediaPlayer.OnBufferingUpdateListener
{
MusicBufferingListener(MusicPrepareTask prepareTask)
{
	this.task = prepareTask;
}

@Override
public final void onBufferingUpdate(MediaPlayer mp, int percent) {
}

  final MusicPrepareTask task;
}
